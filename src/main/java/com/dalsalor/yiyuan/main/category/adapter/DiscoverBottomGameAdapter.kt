/*
 * Shows up to four tag entries of the discover page's bottom group, binding only the entries that
 * are GameTagBean.
 */
package com.dalsalor.yiyuan.main.category.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.category.GameTagBean
import com.dalsalor.yiyuan.databinding.LayoutDiscoverBottomGameBinding
import com.dalsalor.yiyuan.main.category.adapter.viewHolder.DiscoverBottomGameViewHolder

/**
 * 发现页-底部分组列表控件
 */
class DiscoverBottomGameAdapter(data: List<Any?>) :
    RecyclerView.Adapter<DiscoverBottomGameViewHolder>() {

    private val items = data
    /**
     * The count is capped at four, so 2 items give 2 rows and 9 items give 4.
     */
    override fun getItemCount() =
        if (items.size < 4) {
            items.size
        } else {
            4
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DiscoverBottomGameViewHolder = DiscoverBottomGameViewHolder(
        LayoutDiscoverBottomGameBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun onBindViewHolder(holder: DiscoverBottomGameViewHolder, position: Int) {
        val item = items[position]
        // Null entries and entries of other types skip binding.
        if (item is GameTagBean){
            holder.bindGameTag(item)
            // The binding is applied at once so the row lays out with the tag that was just bound.
            holder.binding.executePendingBindings()
        }
    }

}
