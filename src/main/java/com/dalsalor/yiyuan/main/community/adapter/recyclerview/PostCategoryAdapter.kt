/*
 * Shows a list of post category chips, optionally preceded by one header cell, and reports taps on
 * a category back to the caller. When hasHeader is true, getItemCount and getItemViewType shift
 * every adapter position by one. onCreateViewHolder builds a HeaderHolder for type 1 and an
 * ItemHolder for type 2. onBindViewHolder maps the position back into items, then sets the
 * margins, the name, the selected state and the click callback. horizontalPadding is read once
 * from app resources and is shared by the header and by the first and last chips.
 */
package com.dalsalor.yiyuan.main.community.adapter.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.chart.community.CommunityModule
import com.dalsalor.yiyuan.databinding.ItemPostCategoryBinding
import com.dalsalor.yiyuan.databinding.ItemPostCategoryHeaderBinding
import com.norteria.yiyuan.R
import tsch.stech.qtech.util.DimenUtils

/**
 * 动态分类列表 Adapter
 *
 * @param items 分类列表数据
 * @param onItemClick Item 点击回调
 */
class PostCategoryAdapter(
    private val hasHeader: Boolean,
    private val items: List<CommunityModule>,
    private val onItemClick: (CommunityModule) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * 资源的水平内边距
     */
    val horizontalPadding: Int =
        BTApp.getInstances().resources.getDimensionPixelSize(R.dimen.edit_post_common_horizontal_padding)

    override fun getItemCount(): Int {
        // With a header, one extra slot is counted; for example, 5 categories give 6 positions.
        val count = items.size
        return if (hasHeader) count + 1 else count
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 is a header, and only when hasHeader is set.
        return if (position == 0 && hasHeader) {
            1
        } else {
            2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHolder) {
            // Removes the header offset so the index lands in items; with a header, adapter
            // position 3 reads items[2].
            val realPosition = if (hasHeader) position - 1 else position
            val item = items[realPosition]
            (holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams).also {
                // Margins are reset on every bind because recycled holders move between first,
                // middle and last slots. After a header, the first chip's start margin is only 8dp
                // because the header already carries horizontalPadding. When items holds a single
                // category, branch 0 wins, so its end margin is 12dp.
                when (realPosition) {
                    0 -> {
                        it.marginStart = if (hasHeader) {
                            DimenUtils.dpToPx(8)
                        } else {
                            horizontalPadding
                        }
                        it.marginEnd = DimenUtils.dpToPx(12)
                    }
                    items.size - 1 -> {
                        it.marginStart = 0
                        it.marginEnd = horizontalPadding
                    }
                    else -> {
                        it.marginStart = 0
                        it.marginEnd = DimenUtils.dpToPx(12)
                    }
                }
            }.also {
                // Reassigning layoutParams makes the view apply the changed margins.
                holder.binding.root.layoutParams = it
            }

            holder.binding.tvName.text = item.moduleName
            // The name's selected state follows the item's isSelected flag.
            holder.binding.tvName.isSelected = item.isSelected

            // The listener captures this bind's item, so a recycled view reports the category it
            // currently shows.
            holder.binding.root.setOnClickListener {
                onItemClick(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val binding = ItemPostCategoryHeaderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            HeaderHolder(binding)
        } else {
            val binding = ItemPostCategoryBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ItemHolder(binding)
        }
    }

    /**
     * 普通 Item Holder
     */
    @Suppress("unused")
    inner class ItemHolder(val binding: ItemPostCategoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Header Holder
     */
    @Suppress("unused")
    inner class HeaderHolder(private val binding: ItemPostCategoryHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The header's start margin is set once at creation, since onBindViewHolder does nothing
         * for header holders.
         */
        init {
            (binding.root.layoutParams as ViewGroup.MarginLayoutParams).also {
                it.marginStart = horizontalPadding
            }.also {
                binding.root.layoutParams = it
            }
        }
    }

    companion object

}
