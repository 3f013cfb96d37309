/*
 * Shows game tools as titled rows and hands the tapped row's GameToolBoxData to the listener given
 * at construction. Lists arrive through ListAdapter, and its DIFF callback decides which rows
 * moved and which changed.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.GameToolBoxData
import com.dalsalor.yiyuan.databinding.ItemToolsBoxBinding

/**
 * 游戏工具箱列表：每个工具一行，点击交给监听（云挂机或网页由监听决定）
 */
class ToolsBoxAdapter(
    private val activity: Activity,
    private val listener: OnToolClickListener
) : ListAdapter<GameToolBoxData, ToolsBoxAdapter.Holder>(DIFF) {

    interface OnToolClickListener {
        fun onToolClick(toolBox: GameToolBoxData)
    }

    class Holder(val binding: ItemToolsBoxBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemToolsBoxBinding.inflate(LayoutInflater.from(activity), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.binding.tvTitle.text = item.title
        /**
         * The lambda captures the item bound at this moment, so a recycled holder reports its
         * newest item, not an earlier one.
         */
        holder.binding.root.setOnClickListener { listener.onToolClick(item) }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<GameToolBoxData>() {
            // A row keeps its identity only while both title and jumpUrl stay equal; changing
            // either counts as a removal plus an insertion.
            override fun areItemsTheSame(oldItem: GameToolBoxData, newItem: GameToolBoxData) =
                oldItem.title == newItem.title && oldItem.jumpUrl == newItem.jumpUrl

            override fun areContentsTheSame(oldItem: GameToolBoxData, newItem: GameToolBoxData) = oldItem == newItem
        }
    }
}
