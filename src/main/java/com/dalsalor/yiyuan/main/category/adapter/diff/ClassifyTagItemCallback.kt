/*
 * Item callback for a list that mixes GameTagBean tags with other row objects such as titles. Tags
 * match by tagId; any other pair, including a tag against a non-tag, falls back to equals for
 * identity as well as content.
 */
package com.dalsalor.yiyuan.main.category.adapter.diff

import androidx.recyclerview.widget.DiffUtil
import com.dalsalor.yiyuan.bean.category.GameTagBean

class ClassifyTagItemCallback : DiffUtil.ItemCallback<Any>() {

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        if(oldItem is GameTagBean && newItem is GameTagBean) {
            return oldItem.tagId == newItem.tagId
        } else {
            return oldItem == newItem
        }
    }
}
