package com.dalsalor.yiyuan.main.category.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.category.GameTagBean
import com.dalsalor.yiyuan.databinding.ItemSortTabBinding
import com.dalsalor.yiyuan.main.category.adapter.viewHolder.SortTagViewHolder

/**
 * The sort tags, one row each; a row's background follows its labelType group, so each holder
 * binds against the whole list.
 */
class TagAdapter(
    private val gameTagList: MutableList<GameTagBean>,
    private val listener: OnTagClickListener
) : RecyclerView.Adapter<SortTagViewHolder>() {

    interface OnTagClickListener {
        fun onTagClick(position: Int, bean: GameTagBean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortTagViewHolder =
        SortTagViewHolder(ItemSortTabBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SortTagViewHolder, position: Int) {
        holder.bind(gameTagList, position, listener)
    }

    override fun getItemCount(): Int = gameTagList.size
}
