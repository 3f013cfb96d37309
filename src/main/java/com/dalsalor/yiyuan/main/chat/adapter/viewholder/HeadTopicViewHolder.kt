/*
 * Binds one top icon of the community chat header. On each bind it pushes the holder's circle and
 * game into the NimManager and GameContext singletons and sets the icon as binding data. It also
 * installs a click listener that follows the icon's jump link and reports the click. The comment
 * given at construction is used by every bind, so all icons bound through this holder report the
 * same circle. Icons bound as first are also registered with CommunityReporter.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.view.View
import android.widget.Checkable
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.SwapCommentBean
import com.dalsalor.yiyuan.bean.chart.community.TopIconBean
import com.dalsalor.yiyuan.databinding.ItemChatCommunityTopBinding
import com.dalsalor.yiyuan.main.chat.adapter.CommunityNoticeAdapter
import com.dalsalor.yiyuan.main.chat.fragment.ChatCommunityFragment
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.manager.NimManager
import app.base.feature.chat.ui.helper.CommunityReporter
import app.core.main.utils.GameContext
import app.core.common.visibility.getClickTime
import app.core.common.visibility.setClickTime
import tsch.stech.sq.analytics.ClickTracker

class HeadTopicViewHolder(private val comment: SwapCommentBean?, val binding: ItemChatCommunityTopBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Builds a fresh tracker for each click, tagged with the fragment and adapter class names as
     * its source.
     */
    private fun createTrackData() = TrackData.FACTORY.newTracker(
        ChatCommunityFragment::class.java.simpleName,
        CommunityNoticeAdapter::class.java.simpleName
    )

    /**
     * Writes into the process-wide NimManager, so the latest bind wins; a null comment leaves the
     * previous room and game as they were.
     */
    fun joinCircleChat() {
        comment?.let{
            NimManager.getInstance().setRoomInfo(it.circleId, it.circleName)
            NimManager.getInstance().setGameInfo(it.gameId, "")
        }
    }

    fun bind(data: TopIconBean, isFirst: Boolean) {
        /**加入房间当前游戏id**/
        joinCircleChat()
        binding.data = data
        comment?.let {
            GameContext.setCurrentGameId(it.gameId.toString())
        }
        val context = binding.root.context
        binding.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val currentTimeMillis = System.currentTimeMillis()
                // Debounce: a tap within 800 ms of the time stored on the view is ignored, so taps
                // at 1000 and 1500 ms run once; Checkable views skip the check.
                if (currentTimeMillis - view.getClickTime() > 800 || view is Checkable) {
                    view.setClickTime(currentTimeMillis)
                    ClickTracker.jumpByLink(context, data.jumpType,
                        data.jumpUrl, data.subjectType,
                        createTrackData())
                    CommunityReporter.reportTopIconClick(comment, data, isFirst)
                }
            }
        })
        // Runs on every bind where isFirst is set, not only the first time the holder is bound.
        if(isFirst)CommunityReporter.addTopIcon(data)
    }
}
