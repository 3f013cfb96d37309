/*
 * Draws a row of indicator dots, one for each Boolean. A true value sets the item root as
 * selected, and every dot except the last gets a trailing gap.
 */
package com.dalsalor.yiyuan.main.community.adapter.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemCommunityDetailContentPicIndicatorBinding
import com.norteria.yiyuan.R

class CommunityDetailContentPicIndicatorAdapter constructor(private val items: List<Boolean>) :
    RecyclerView.Adapter<CommunityDetailContentPicIndicatorAdapter.Holder>() {
    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding =
            ItemCommunityDetailContentPicIndicatorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {

        val context = holder.itemView.context
        val item = items[position]
        holder.binding.root.isSelected = item

        val layoutParams = holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // Example with 3 items: positions 0 and 1 get the gap dimension and position 2 gets 0, so
        // the row has no trailing space. The margin is set on every bind because views are
        // recycled.
        layoutParams.marginEnd =
            if (position < itemCount - 1) context.resources.getDimensionPixelSize(R.dimen.post_detail_pic_indicator_gap) else 0
        holder.binding.root.layoutParams = layoutParams

    }

    class Holder(val binding: ItemCommunityDetailContentPicIndicatorBinding) :
        RecyclerView.ViewHolder(binding.root)
}
