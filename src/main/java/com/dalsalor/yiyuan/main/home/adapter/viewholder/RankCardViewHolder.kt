package com.dalsalor.yiyuan.main.home.adapter.viewholder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.databinding.ItemRankCardBinding
import com.dalsalor.yiyuan.main.home.adapter.RankRvCardAdapter
import app.core.main.ui.home.card.ClickCallback

/**
 * The ranking card of the recommend feed: the card's title over a horizontal row of its charts,
 * each chart a [RankRvCardAdapter] page of games.
 */
class RankCardViewHolder(val binding: ItemRankCardBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(bean: RecommendResultBean, listener: ClickCallback?) {
        binding.tvTitle.text = bean.title
        val context = binding.root.context
        binding.rvRankCard.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvRankCard.adapter = RankRvCardAdapter(context, bean.cardChartsList, bean, listener)
    }
}
