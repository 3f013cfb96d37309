/*
 * Binds one welfare or community entry on a game page and turns a click into a link jump plus an
 * analytics event. Clicks are debounced with a time stored on the root view. The TrackData for the
 * jump carries the simple class names of GameInfoFragment and this holder.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import android.view.View
import android.widget.Checkable
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.details.GameWelfareCommunityBean
import com.dalsalor.yiyuan.databinding.ItemGameWelfareContentBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.fragment.GameInfoFragment
import app.core.common.visibility.getClickTime
import app.core.common.visibility.setClickTime
import tsch.stech.sq.analytics.ClickTracker
import tsch.stech.sq.analytics.EventReporter

class GameOwnerContentViewHolder(
    val binding: ItemGameWelfareContentBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(gameWelfareCommunityBean: GameWelfareCommunityBean, bean: GameInfoResult.DataBean?) {
        binding.communityBean = gameWelfareCommunityBean
        binding.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                val currentTimeMillis = System.currentTimeMillis()
                // A click within 800 ms of the last accepted one is ignored unless the root is
                // Checkable. If the last accepted click was at 1000, a click at 1500 is dropped
                // and a click at 1900 goes through.
                if (currentTimeMillis - binding.root.getClickTime() > 800L || binding.root is Checkable) {
                    binding.root.setClickTime(currentTimeMillis)
                    val trackData = createTrackData()
                    // Navigation runs first, driven by the bean's linkType and linkUrl, and the
                    // event report follows.
                    ClickTracker.jumpByLink(
                        binding.root.context,
                        gameWelfareCommunityBean.linkType,
                        gameWelfareCommunityBean.linkUrl,
                        0,
                        trackData
                    )

                    // With a null bean, gameId.toString() sends the text "null" and the game name
                    // is null.
                    EventReporter.trackExclusiveEventClick(
                        bean?.gameId.toString(),
                        bean?.gameName,
                        gameWelfareCommunityBean.activityType.toString(),
                        gameWelfareCommunityBean.activityName,
                        gameWelfareCommunityBean.id
                    )

                }
            }

        })
    }

    private fun createTrackData(): TrackData {
        // simpleName gives the unqualified class names, which serve as the page and item names.
        val pageName = GameInfoFragment::class.java.simpleName
        val itemName = GameOwnerContentViewHolder::class.java.simpleName
        return TrackData.create(pageName, itemName)
    }

}
