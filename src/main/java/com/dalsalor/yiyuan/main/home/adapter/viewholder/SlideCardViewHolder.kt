package com.dalsalor.yiyuan.main.home.adapter.viewholder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.databinding.ItemSlideCardBinding
import com.dalsalor.yiyuan.main.home.adapter.SlideRvCardItemAdapter
import app.core.main.ui.home.card.ClickCallback

/**
 * The slide card of the recommend feed: the card's title over a horizontal row of its slides.
 * [cardType] goes to [SlideRvCardItemAdapter], where only type 0 reports clicks.
 */
class SlideCardViewHolder(val binding: ItemSlideCardBinding, private val cardType: Int) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(bean: RecommendResultBean, listener: ClickCallback?) {
        binding.tvTitle.text = bean.title
        val context = binding.root.context
        binding.rvSlideCard.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvSlideCard.adapter =
            SlideRvCardItemAdapter(context, bean.slideCardList, bean, true, listener, cardType, bean)
    }
}
