/*
 * Shows a vertical strip of index labels. Each label's content is split into single characters
 * joined by newlines, so the text stacks vertically. Tapping a label passes its content string
 * back through onClickIndex. getItemViewType returns ITEM_VIEW_TYPE_INDEX for every position, so
 * rows are created through the IndexHolder path.
 */
package com.dalsalor.yiyuan.main.community.adapter.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.SearchCommunityIndexBean
import com.dalsalor.yiyuan.databinding.ItemCommunityIndexBinding
import com.dalsalor.yiyuan.databinding.ItemSearchCommunityHighLightIndexBinding
import tsch.stech.qtech.util.DimenUtils

class CommunityIndexAdapter constructor(val items: List<SearchCommunityIndexBean>, private val onClickIndex: (String) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = items.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is IndexHolder) {
            // Content "AB" becomes "A\nB", one character per line. An empty content gives empty
            // text.
            holder.binding.textView.text = item.content.toList().joinToString("\n")
            // The highLight flag drives the row's selected state. Because it is set on every bind,
            // a recycled row never keeps an old highlight.
            holder.binding.root.isSelected = item.highLight
            holder.binding.root.setOnClickListener { onClickIndex(item.content) }
        } else if (holder is HighLightIndexHolder) {
            val layoutParams = holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams
            // Only the first row gets an 8dp bottom margin, and the others are reset to 0 because
            // views are recycled.
            layoutParams.bottomMargin = if (position == 0) DimenUtils.dpToPx(8) else 0
            holder.binding.root.layoutParams = layoutParams
            holder.binding.textView.text = item.content.toList().joinToString("\n")
            holder.binding.root.setOnClickListener { onClickIndex(item.content) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ITEM_VIEW_TYPE_INDEX -> {
                val binding = ItemCommunityIndexBinding.inflate(layoutInflater, parent, false)
                IndexHolder(binding)
            }
            ITEM_VIEW_TYPE_HIGH_LIGHT_INDEX -> {
                val binding = ItemSearchCommunityHighLightIndexBinding.inflate(layoutInflater, parent, false)
                HighLightIndexHolder(binding)
            }
            else -> {
                throw Exception("you should specify a type")
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every position maps to the same type constant, whatever the item holds.
        return ITEM_VIEW_TYPE_INDEX
    }

    class IndexHolder(val binding: ItemCommunityIndexBinding) : RecyclerView.ViewHolder(binding.root)
    class HighLightIndexHolder(val binding: ItemSearchCommunityHighLightIndexBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        const val ITEM_VIEW_TYPE_INDEX = 1
        const val ITEM_VIEW_TYPE_HIGH_LIGHT_INDEX = 2
    }
}
