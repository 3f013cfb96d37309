/*
 * Shows one game role row with its name and a "server | Lv.level" line, and on tap opens that
 * game's detail screen with tracking data and reports the click. The click listener is set up once
 * at construction but reads the model that bind stores, so bind must run before any tap.
 */
package com.dalsalor.yiyuan.main.user.adapter.viewholder

import android.annotation.SuppressLint

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.game.MyGameRoleResult
import com.dalsalor.yiyuan.databinding.ItemMyGameRoleBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.user.fragment.MyPlayGamesFragment

import tsch.stech.sq.analytics.EventReporter

class RoleViewHolder(val binding: ItemMyGameRoleBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        bindClickListener()
    }

    fun bindClickListener() {
        binding.root.setOnClickListener {
            val data = createTrackData()
            GameInfoActivity.start(it.context, model.gameId, data)
            EventReporter.reportMyGameListClick(model.gameName, model.gameId, 1)
        }
    }

    /**
     * Assigned only in bind; a tap before the first bind would read it uninitialised and throw.
     */
    private lateinit var model: MyGameRoleResult

    fun createTrackData(): TrackData =
        TrackData.create(MyPlayGamesFragment::class.java.simpleName, this.javaClass.simpleName)
            .withTabId("1")

    @SuppressLint("SetTextI18n")
    fun bind(model: MyGameRoleResult) {
        this.model = model

        binding.tvName.text = model.roleName
        // For example, server "S1" and level 12 give "S1 | Lv.12".
        binding.tvDescription.text = "${model.serverName} | Lv.${model.level}"
    }
}
