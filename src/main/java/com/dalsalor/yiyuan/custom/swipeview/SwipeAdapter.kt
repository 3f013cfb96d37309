/*
 * Shows recommendation cards from cardList in a RecyclerView and gives each one a video player,
 * reusing one player per videoNumTypeId. On each bind, onBindViewHolder gets or creates the player
 * and sets its playback: only the last position with imgType 1 has autoplay turned off, and every
 * other card is paused. The last position also reports an exposure event. It then passes the card
 * and player to SwipeHolder.bind and sets the tag text and divider. Once the root view is laid
 * out, it binds view tracking using the title, keyId and type from recommendResultBean, which are
 * the same for every card.
 */
package com.dalsalor.yiyuan.custom.swipeview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView
import com.dalsalor.yiyuan.databinding.NewCardCollectListBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.norteria.yiyuan.R
import app.core.main.feature.download.tracker.view.ViewTracker
import app.core.main.ui.download.tracker.view.ViewTagHelper
import tsch.stech.qtech.visibility.ViewVisibilityHelper
import tsch.stech.sq.analytics.EventReporter

class SwipeAdapter(
    context: FragmentActivity,
    private val recommendResultBean: RecommendResultBean,
    var cardList: MutableList<RecommendResultBean.CardGameListBean>,
    private var clickListener: (RecommendResultBean.CardGameListBean) -> Unit,
): RecyclerView.Adapter<SwipeHolder>() {
    private var activity: FragmentActivity = context

    /**
     * Entries are only added, never removed. Cards with the same videoNumTypeId therefore share
     * one player, and each bind moves that player into the holder being bound.
     */
    private val playerViews = HashMap<Int, DkPlayerView>()

    override fun getItemCount(): Int {
        return cardList.size
    }

    // 按 videoNumTypeId 缓存并复用播放器实例
    fun getPlayerView(activity: FragmentActivity, data: Int, videoPicture: String, video: String): DkPlayerView {
        var playerView: DkPlayerView
        // A cached player gets a new thumbnail and source on every bind. setLifecycleOwner is only
        // called when the player is created.
        if (playerViews.containsKey(data)) {
            // 如果已存在对应 videoNumTypeId 的播放器，获取并更新封面和视频源
            playerView = playerViews[data]!!
            playerView.setThumbView(videoPicture)
            playerView.setUpAndAutoPlay(video, false)
        } else {
            // 创建新的播放器实例并添加到缓存
            playerView = DkPlayerView(activity)
            // Every cached player gets the same view id, R.id.dkVideo.
            playerView.id = R.id.dkVideo
            playerViews[data] = playerView
            playerView.setThumbView(videoPicture)
            playerView.setUpAndAutoPlay(video, false)
            playerView.setLifecycleOwner(activity)
        }
        return playerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwipeHolder {
        val binding = NewCardCollectListBinding.inflate(LayoutInflater.from(activity), parent, false)
        return SwipeHolder(binding)
    }

    /**
     * Sets visibility to VISIBLE first because a recycled view may still be GONE from an earlier
     * card. elementType 0 shows the player count, 1 the reserve count, 2 the server open time and
     * name, and any other value hides the view.
     */
    fun bindTagText(view: TextView, bean: RecommendResultBean.CardGameListBean) {
        view.visibility = View.VISIBLE
        when (bean.elementType) {
            0 -> {
                ViewVisibilityHelper.setPlayersNum(view, bean.playersNum)
            }

            1 -> {
                ViewVisibilityHelper.setReserveNum(view, bean.reserveNum.toString())
            }

            2 -> {
                // 游戏开服
                view.text = "${bean.openServerTimeStr} ${bean.servername}"
            }

            else -> {
                view.visibility = View.GONE
            }
        }
    }

    /**
     * Reads the load_source_1 name and id from tags on the view. keyId and type become strings,
     * and the index is always 0.
     */
    fun buildTrackData(view: View, title: String?, keyId: Int, type: Int): TrackData {
        val loadSource1Name = ViewTagHelper.getTag(view, "load_source_1_name") as String?
        val loadSource1Id = ViewTagHelper.getTag(view, "load_source_1_id") as String?
        return TrackData.newBuilder()
            .withDefaults()
            .withName(title)
            .withId(keyId.toString())
            .withIndex(0)
            .withType(type.toString())
            .withTabTitle(loadSource1Name)
            .withTabId(loadSource1Id)
    }


    // 将指定位置的卡片移到列表首位
    fun moveToTop(fromIndex: Int) {
        // Only an empty list is guarded, so fromIndex must be a valid index. For example, [A, B,
        // C] with moveToTop(2) becomes [C, A, B].
        if (cardList.isEmpty()) return
        val moved = cardList.removeAt(fromIndex)
        // Sends the move notice before the list changes, then a full data change after it.
        notifyItemMoved(fromIndex, 0)
        cardList.add(0, moved)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SwipeHolder, position: Int) {
        val data = cardList[position]
        val playerView = getPlayerView(activity,data.videoNumTypeId, data.videoPicture, data.video)
        // Only the last position whose imgType is 1 has autoplay turned off. Every other position
        // pauses the player it was given.
        if (position == cardList.size - 1 && cardList[cardList.size - 1].imgType == 1) {
            // 最后一张卡片且 imgType 为 1 时，不自动播放
            playerView.setAutoPlay(false)
        } else {
            // 其他情况下暂停当前播放
            playerView.pausePlayback()
        }
        // Reports on every bind of the last position, so rebinding that card reports it again.
        if (position == cardList.size - 1) {
            // 上报卡片曝光
            EventReporter.reportHomeNewContentCardExposure(data.cardId, data.cardName, data.gameName, data.gameId)
        }
        holder.bind(position == cardList.size - 1, data, playerView, clickListener)

        holder.binding.executePendingBindings()
        holder.binding.tvTag2.let {
            bindTagText(it, data)
        }
        // Must run after bindTagText, because the divider copies the visibility that bindTagText
        // just gave tvTag2.
        holder.binding.tagDivision.visibility = if (holder.binding.tvTag2.visibility == View.VISIBLE) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Posted so that tracking runs after the root is laid out. It reads the load_source tags
        // from the root.
        holder.binding.root.post {
            val trackData = buildTrackData(
                holder.binding.root,
                recommendResultBean.title,
                recommendResultBean.keyId,
                recommendResultBean.type
            )
            ViewTracker.bind(
                holder.binding.root,
                trackData,
                null,
                gameId = data.gameId,
                gameName = data.gameName,
                gameOs = data.gameOs
            )
        }
    }


}
