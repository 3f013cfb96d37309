/*
 * Compares two snapshots of expandable activity items for DiffUtil, matching items by reference or
 * equals and treating content as unchanged only when the expanded flag also matches.
 */
package com.dalsalor.yiyuan.main.chat.adapter.diff

import androidx.recyclerview.widget.DiffUtil
import com.dalsalor.yiyuan.bean.chart.activity.ExpandableActivityBean

class ChatActivityDiffCallback(
    private val oldData: List<ExpandableActivityBean>,
    private val newData: List<ExpandableActivityBean>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldData.size

    override fun getNewListSize(): Int = newData.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldData.get(oldItemPosition)
        val newItem = newData.get(newItemPosition)

        // Item identity uses the same test as equality, so an item whose equals result changes is
        // reported as a removal plus an insertion rather than as a change.
        return oldItem === newItem || (oldItem == newItem)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldData.get(oldItemPosition)
        val newItem = newData.get(newItemPosition)

        // 同一对象直接视为相同，否则展开状态和内容都一致才相同
        return if (oldItem === newItem) true else !(oldItem.expanded != newItem.expanded || oldItem != newItem)
    }
}
