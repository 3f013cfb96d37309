package com.dalsalor.yiyuan.main.home.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.databinding.ItemSwimMoreGameOpenTimeBinding
import app.core.main.ui.home.card.ClickCallback
import tsch.stech.sq.analytics.ClickTracker

/** The H5-game card of the recommend feed: opens the card's link on click and reports it. */
class SwimMoreGameViewHolder(val binding: ItemSwimMoreGameOpenTimeBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(bean: RecommendResultBean, listener: ClickCallback?) {
        binding.root.setOnClickListener {
            ClickTracker.jumpByLink(it.context, bean.linkType, bean.jumpurl, -1, null)
            listener?.reportClick(bean.type, bean.keyId, bean.title, bean.gameId, bean.jumpurl, bean.linkType, bean.gameId, "")
        }
    }
}
