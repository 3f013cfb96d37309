/*
 * Draws one dot per entry of a Boolean list, filled where the entry is true. selectIndex rewrites
 * the whole list so that at most one dot is on, then redraws every dot.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemCommunityBannerIndicatorBinding
import com.dalsalor.yiyuan.main.community.adapter.viewholder.BannerIndicatorViewHolder

/**
 * This is the caller's list, stored as is and changed in place by selectIndex. Its size fixes the
 * number of dots.
 */
class BannerIndicatorAdapter(
    private val indicatorList: MutableList<Boolean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = indicatorList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BannerIndicatorViewHolder
        holder.binding.selected = indicatorList[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCommunityBannerIndicatorBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BannerIndicatorViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectIndex(position: Int) {
        for (i in indicatorList.indices) {
            indicatorList[i] = (i == position)
        }
        // Every row is rebound because the old selection and the new one can be any pair of rows.
        notifyDataSetChanged()
    }
}
