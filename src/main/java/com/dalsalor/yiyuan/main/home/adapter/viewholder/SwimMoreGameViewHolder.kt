package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.ItemRecommendGuessGameBinding
import com.dalsalor.yiyuan.databinding.ItemSwimMoreGameOpenTimeBinding
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import app.core.common.util.ext.StringUtils2
import app.core.common.util.ext.loadImage
import app.core.main.ui.home.card.ClickCallback
import tsch.stech.sq.analytics.ClickTracker

/**
 * The new servers and tests card of the recommend feed (游戏新服开测): its title over a row of its games, each with
 * its icon, name and open-server or test time; a game opens its page, the card its link, both reported.
 */
class SwimMoreGameViewHolder(val binding: ItemSwimMoreGameOpenTimeBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(bean: RecommendResultBean, listener: ClickCallback?) {
        binding.tvTitle.text = bean.title
        binding.llGames.removeAllViews()
        for (game in bean.cardGameList) {
            val item = ItemRecommendGuessGameBinding.inflate(LayoutInflater.from(binding.root.context), binding.llGames, true)
            item.ivGameIcon.loadImage(game.gameIcon)
            item.tvGameName.text = game.gameNamePrefix
            // 游戏开服, as the swipe card shows it
            item.tvGameTag.text = "${game.openServerTimeStr} ${game.servername}"
            item.root.setOnClickListener {
                GameInfoActivity.launch(it.context, StringUtils2.parseIntSafe(game.gameId),
                    GrowingData.createCardData(bean.keyId.toString(), bean.title, bean.type), null)
                listener?.reportClick(bean.type, bean.keyId, bean.title, "", bean.jumpurl, 2, game.gameId, game.gameNamePrefix)
            }
        }
        binding.root.setOnClickListener {
            ClickTracker.jumpByLink(it.context, bean.linkType, bean.jumpurl, -1, null)
            listener?.reportClick(bean.type, bean.keyId, bean.title, bean.gameId, bean.jumpurl, bean.linkType, bean.gameId, "")
        }
    }
}
