/*
 * Shows one RecyclerView list that mixes tag section titles with tag items, choosing the layout
 * from each item's class. Items are diffed by ClassifyTagItemCallback. onTagClick must be assigned
 * before the first tag row is created, because onCreateViewHolder reads it.
 */
package com.dalsalor.yiyuan.main.category.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.category.GameTagBean
import com.dalsalor.yiyuan.bean.category.GameTagTitleBean
import com.dalsalor.yiyuan.databinding.ItemClassifyTagBinding
import com.dalsalor.yiyuan.databinding.ItemClassifyTagTitleBinding
import com.dalsalor.yiyuan.main.category.adapter.diff.ClassifyTagItemCallback
import com.dalsalor.yiyuan.main.category.adapter.viewHolder.ClassifyTagTitleViewHolder
import com.dalsalor.yiyuan.main.category.adapter.viewHolder.ClassifyTagViewHolder

class ClassifyTagAdapter protected constructor() :
    ListAdapter<Any, RecyclerView.ViewHolder>(ClassifyTagItemCallback()) {

    /**
     * Accessing this before assignment throws. Its current value is captured by each tag holder
     * when it is created, so reassigning it later does not change holders that already exist.
     */
    lateinit var onTagClick: (GameTagBean) -> Unit

    override fun getItemViewType(position: Int): Int {
        // Any item that is not a title falls to TYPE_TAG, even if it is not a GameTagBean. A null
        // item gets the default type 0, which onCreateViewHolder also inflates as a tag row.
        return when (val item = getItem(position)) {
            null -> super.getItemViewType(position)
            is GameTagTitleBean -> TYPE_TITLE
            else -> TYPE_TAG
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        // Binding happens only when the holder type and item type match. In any other case the
        // recycled holder keeps whatever it showed before.
        when {
            holder is ClassifyTagTitleViewHolder && item is GameTagTitleBean -> {
                holder.bind(item)
            }
            holder is ClassifyTagViewHolder && item is GameTagBean -> {
                holder.bind(item)
            }
            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TITLE -> {
                ClassifyTagTitleViewHolder(
                    ItemClassifyTagTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            else -> {
                ClassifyTagViewHolder(
                    ItemClassifyTagBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    onTagClick
                )
            }
        }
    }

    companion object {
        /**
         * The two values must stay distinct, and neither may be 0, which is the type used for null
         * items.
         */
        const val TYPE_TITLE = 1
        const val TYPE_TAG = 2
    }

}
