package com.dalsalor.yiyuan.main.home.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.ItemRecommendSingleGameBinding
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import app.core.main.ui.home.card.ClickCallback

/**
 * A single-game card of the recommend feed, the picture form of [SingleGameVideoViewHolder]: the
 * layout binds the card, and a tap reports the click and opens the game's detail page.
 */
class SingleGameViewHolder(val binding: ItemRecommendSingleGameBinding) : RecyclerView.ViewHolder(binding.root) {
    var clickCallback: (() -> Unit)? = null

    fun bindData(data: RecommendResultBean, listener: ClickCallback) {
        binding.setGameItem(data)
        val singleGameVo = data.singleGameVo ?: run {
            binding.root.setOnClickListener(null)
            return
        }
        binding.root.setOnClickListener {
            listener.reportClick(
                data.type,
                data.keyId,
                data.title,
                "",
                "",
                2,
                singleGameVo.gameId.toString(),
                singleGameVo.gameName
            )
            GameInfoActivity.start(
                it.context,
                singleGameVo.gameId,
                GrowingData.createCardData(data.keyId.toString(), data.title, data.type),
                null
            )
            clickCallback?.invoke()
        }
    }
}
