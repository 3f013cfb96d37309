/*
 * Binds a game card inside a discover section, opens its detail screen on tap and registers the
 * card for exposure tracking. analyticEntity builds TrackData from a position and the section's
 * DiscoverTypeBean, using cartId as both tab id and id, and derives the type from
 * ActivityStack.typeKey. bind builds that TrackData once and shares the same object between the
 * click launch and the exposure tracker.
 */
package com.dalsalor.yiyuan.main.category.adapter.viewHolder

import androidx.recyclerview.widget.RecyclerView
import tsch.stech.sq.analytics.EventReporter
import app.core.main.ui.exposure.ExposureTracker
import com.dalsalor.yiyuan.main.category.typeKey
import tsch.stech.qtech.util.ActivityStack
import com.dalsalor.yiyuan.bean.classifyGame.DiscoverTypeBean
import com.dalsalor.yiyuan.bean.game.NewGameDetailBean
import com.dalsalor.yiyuan.databinding.LayoutDiscoverBodyGameBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity

class DiscoverBodyGameViewHolder(val binding: LayoutDiscoverBodyGameBinding) : RecyclerView.ViewHolder(binding.root) {
    fun analyticEntity(index: Int, typeBean: DiscoverTypeBean): TrackData {
        return TrackData.FACTORY.create()
            .withIndex(index)
            .withTabTitle("发现")
            .withTabId(typeBean.cartId)
            .withType(ActivityStack.typeKey(typeBean))
            .withId(typeBean.cartId)
    }

    fun bind(dataBean: NewGameDetailBean, typeBean: DiscoverTypeBean) {
        binding.setGameDetail(dataBean)
        // bindingAdapterPosition is read at bind time, so the index in the tracking data stays
        // fixed until the next bind.
        val trackData = analyticEntity(bindingAdapterPosition, typeBean)
        binding.root.setOnClickListener {
            // A gameId that does not parse as an Int launches the detail screen with id 0.
            GameInfoActivity.launch(
                binding.root.context,
                dataBean.gameId.toIntOrNull() ?: 0,
                trackData
            )
            EventReporter.trackDiscoverCardClick(ActivityStack.typeKey(typeBean), typeBean.title, typeBean.cartId)
        }

        // Exposure tracking is posted to the view's message queue, so it runs after the current
        // bind has returned rather than during it.
        binding.root.post {
            ExposureTracker.track(
                binding.root,
                trackData,
                null,
                dataBean.gameId.toString(),
                dataBean.gameName,
                dataBean.gameOs.toString()
            )
        }
    }
}
