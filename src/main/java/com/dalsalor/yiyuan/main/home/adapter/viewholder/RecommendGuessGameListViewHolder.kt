/*
 * Shows a recommendation card's games four at a time in a horizontal list and pages through them.
 * bind keeps or resets the page cursor, then submitGames takes the next slice from takeNextPage,
 * which moves the shared pageStart and displayOffset; the change button repeats that step. Each
 * page is reported as exposed once the adapter applies it, and clicks go to the
 * ItemActionListener.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.bean.details.RecommendResultBean.CardGameListBean
import com.dalsalor.yiyuan.custom.decoration.LinearItemDecoration
import com.dalsalor.yiyuan.databinding.ItemGuessYouLikeBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.home.adapter.RecommendGuessGameAdapter
import com.dalsalor.yiyuan.utils.extension.dp

class RecommendGuessGameListViewHolder(
    val binding: ItemGuessYouLikeBinding,
    private val listener: ItemActionListener
) : RecyclerView.ViewHolder(binding.root) {
    interface ItemActionListener {
        fun onFeedbackClick(position: Int, bean: RecommendResultBean)

        fun onGameClick(title: String, bean: CardGameListBean, app: View)
    }

    private var title: String = ""

    // 游戏卡片显示偏移的位置
    private var displayOffset = 0

    // The list shown by this holder and the start of the page on screen
    private var boundGames: List<CardGameListBean>? = null
    private var pageStart = 0

    /**
     * Game taps reach the listener through onItemClick, which adds the card title and this
     * holder's root view.
     */
    val adapter = RecommendGuessGameAdapter {
        onItemClick(it)
    }

    /**
     * Layout, adapter and spacing are set once per holder, so rebinding does not stack
     * decorations.
     */
    init {
        binding.rvGameList.layoutManager = LinearLayoutManager(
            binding.root.context, RecyclerView.HORIZONTAL, false
        )
        binding.rvGameList.adapter = adapter

        binding.rvGameList.addItemDecoration(LinearItemDecoration(
            interval = 2.dp,
            header = 2.dp,
            footer = 0,
            orientation = RecyclerView.HORIZONTAL
        ))
    }

    fun bind(position: Int, bean: RecommendResultBean) {
        title = bean.title ?: ""
        // A new list starts at its first page; rebinding the same list shows the page already on screen.
        if (boundGames != bean.cardGameList) {
            // An equal list from a new bean keeps its page, since the check compares lists with
            // equals.
            boundGames = bean.cardGameList
            pageStart = 0
        }
        // Rewinding to the page start makes the next submitGames redraw the current page instead
        // of advancing.
        displayOffset = pageStart
        submitGames(bean.cardGameList)

        // Replaced on each bind, so a tap pages through the latest bound list.
        binding.tvChange.setOnClickListener {
            // 换一批
            GGSMD.guessYouLikeChangeClick()
            submitGames(bean.cardGameList)
        }

        // Hidden only for cards whose keyId is 1.
        binding.btnFeedback.isVisible = bean.keyId != 1
        binding.btnFeedback.setOnClickListener {
            // 意见反馈
            listener.onFeedbackClick(position, bean)
        }
    }

    /**
     * Slices up to four games from displayOffset, wrapping to 0 at the end: with ten games,
     * successive calls give 0–4, 4–8, 8–10, then 0–4 again.
     */
    private fun takeNextPage(gameList: List<CardGameListBean>): List<CardGameListBean> {
        val start =
            if (displayOffset >= gameList.size) 0 else displayOffset
        val newEnd =
            (start + 4).coerceAtMost(gameList.size)
        val (start1, end) =
            if (newEnd - start != 0) {
                start to newEnd
            } else {
                // Reached only for an empty list, giving an empty page.
                0 to 4.coerceAtMost(gameList.size)
            }

        return gameList.subList(start1, end).also {
            pageStart = start1
            displayOffset = end
        }
    }

    private fun onItemClick(bean: CardGameListBean) {
        listener.onGameClick(title, bean, binding.root)
    }

    private fun trackExposure(games: List<CardGameListBean>) =
        games.forEach { bean ->
            val trackData = TrackData.newHomeTracker().track("新游戏下载安装").toGameJson(
                bean.gameId.toString(),
                bean.gameName,
                bean.gameOs,
            )
            // 上报曝光事件
            GGSMD.trackEvent("new_gameload_game_view", trackData, "新游戏下载安装-游戏曝光")
        }

    private fun submitGames(games: List<CardGameListBean>) {
        takeNextPage(games).let { list ->
            adapter.submitList(list) {
                // Runs after the adapter applies the page, sending one exposure event per game in
                // it.
                trackExposure(list)
            }
        }
    }

}
