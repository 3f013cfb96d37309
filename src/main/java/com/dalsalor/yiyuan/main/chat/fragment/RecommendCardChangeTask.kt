/*
 * Switches the game recommend card between shown and hidden, after cancelling and awaiting any
 * earlier switch. Without a receiver model, it only sets the card's visibility. Otherwise it hides
 * the card and the bottom nav button, and waits for both to lay out. It then restores their
 * visibility and sizes the message list's bottom space from the card height. Last, it starts the
 * holder's animation.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.view.View
import androidx.collection.arrayMapOf
import com.growingio.android.sdk.autoburry.VdsAgent
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

class RecommendCardChangeTask(private val lastJob: Job?, private val fragment: ChatRoomFragment,
                              private val show: Boolean, private val holder: GameRecommendObserver) {
    suspend fun run() {
        // Awaiting the previous job stops two switches from animating the same views at once.
        lastJob?.cancelAndJoin()
        if (fragment.getChartReceiverModelOrNull() == null) {
            val root = fragment.mBinding.gameRecommendMsg.root
            val visibility = if (show) View.VISIBLE else View.GONE
            root.visibility = visibility
            VdsAgent.onSetViewVisibility(root, visibility)
            return
        }
        // The card is already in the requested state, for example show is true and the root is
        // visible, so there is nothing to animate.
        if ((holder.gameRecommendRoot.visibility == View.VISIBLE) == show) return
        // 隐藏所有旧状态的View
        val originalVisibility = arrayMapOf(holder.gameRecommendRoot.run {
            Pair(this, visibility)
        }, holder.bottomNavButton.run {
            Pair(this, visibility)
        })
        // The same restore runs on the normal path and from the wait's cancel handler, so the
        // saved visibility comes back either way.
        val onCancelOrFinish = {
            originalVisibility.forEach {
                it.key.visibility = it.value
                VdsAgent.onSetViewVisibility(it.key, it.value)
            }
        }
        holder.gameRecommendRoot.run {
            // INVISIBLE keeps the view in layout, so it is still measured and its height can be
            // read later.
            visibility = View.INVISIBLE
            VdsAgent.onSetViewVisibility(this, View.INVISIBLE)
        }
        holder.bottomNavButton.run {
            visibility = View.INVISIBLE
            VdsAgent.onSetViewVisibility(this, View.INVISIBLE)
        }
        // 等待下一帧界面更新
        holder.waitNextFrame(arrayOf(holder.gameRecommendRoot, holder.bottomNavButton), onCancelOrFinish)
        // 恢复之前的状态
        onCancelOrFinish()
        if (show) {
            // The list scrolls only if the last item was fully visible, for example position 9 of
            // 10 items. Otherwise the user's scroll position is kept.
            val needScroll = fragment.getChartReceiverModelOrNull()!!.layoutManager.findLastCompletelyVisibleItemPosition() ==
                    fragment.getChartReceiverModelOrNull()!!.messageAdapter.itemCount - 1
            fragment.getChartReceiverModelOrNull()!!.messageAdapter.setBottomSpaceHeight(holder.gameRecommendRoot.height)
            if (needScroll) fragment.getChartReceiverModelOrNull()!!.layoutManager.scrollToPosition(fragment.getChartReceiverModelOrNull()!!.messageAdapter.itemCount - 1)
        } else {
            fragment.getChartReceiverModelOrNull()!!.messageAdapter.setBottomSpaceHeight(null)
        }
        // 播放
        holder.startAnim(show)
    }
}
