package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView
import com.dalsalor.yiyuan.databinding.ItemOfficialChoiceCardBinding
import app.core.main.ui.home.card.ClickCallback
import tsch.stech.sq.analytics.ClickTracker

/**
 * The official-pick card of the recommend feed: shows the card's video player (kept by the adapter
 * per position) and opens the card's link on click.
 */
class OfficialChoiceViewHolder(val binding: ItemOfficialChoiceCardBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(bean: RecommendResultBean, playerView: DkPlayerView, listener: ClickCallback?) {
        val root = binding.root as ViewGroup
        if (playerView.parent !== root) {
            // The player is reused across binds, so it leaves its previous card first.
            (playerView.parent as? ViewGroup)?.removeView(playerView)
            root.addView(playerView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)) // the player fills the card
        }
        root.setOnClickListener {
            ClickTracker.jumpByLink(it.context, bean.linkType, bean.jumpurl, -1, null)
            listener?.reportClick(bean.type, bean.keyId, bean.title, bean.gameId, bean.jumpurl, bean.linkType, bean.gameId, "")
        }
        // the player fills the card, so a tap on it opens the card's link too
        playerView.setOnPlayerClick { root.performClick() }
    }
}
