/*
 * Compares two GameTagBean list snapshots for DiffUtil: a row keeps its identity when tagId
 * matches, and it is rebound when the two beans differ under equals.
 */
package com.dalsalor.yiyuan.main.category.adapter.diff

import androidx.recyclerview.widget.DiffUtil
import com.dalsalor.yiyuan.bean.category.GameTagBean

class ClassifyTagCallback(
    val oldList: List<GameTagBean>,
    val newList: List<GameTagBean>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size
    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].tagId == newList[newItemPosition].tagId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Content uses the bean's full equals rather than tagId, so any field equals covers marks
        // the row as changed.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
