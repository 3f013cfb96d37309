/*
 * Paged list of past topics. PagingDataAdapter diffs rows with COMPARATOR, and each bound row
 * loads its cover through Coil and opens GameTopicActivity for that topic's id.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.dalsalor.yiyuan.bean.game.TopicHistoryBean
import com.dalsalor.yiyuan.databinding.ItemTopicHistoryBinding
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity

/** The rows of 专题历史: cover and title of each past topic; a tap opens that topic. */
class GameTopicHistoryAdapter : PagingDataAdapter<TopicHistoryBean, GameTopicHistoryAdapter.Holder>(COMPARATOR) {

    class Holder(val binding: ItemTopicHistoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemTopicHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        /**
         * A null item leaves that holder's views unchanged.
         */
        val data = getItem(position) ?: return
        holder.binding.apply {
            tvTopicTitle.text = data.title
            ivTopicCover.load(data.img)
            // Opens the topic with null as its third argument.
            root.setOnClickListener { GameTopicActivity.start(root.context, data.id, null) }
        }
    }

    companion object {
        val COMPARATOR = object : DiffUtil.ItemCallback<TopicHistoryBean>() {
            // Rows are the same when their ids match. Bean equality then decides whether the row
            // is rebound.
            override fun areItemsTheSame(oldItem: TopicHistoryBean, newItem: TopicHistoryBean): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: TopicHistoryBean, newItem: TopicHistoryBean): Boolean = oldItem == newItem
        }
    }
}
