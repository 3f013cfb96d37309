/*
 * Binds one game-role row that shows the role name and "server | Lv.level", and opens the game's
 * detail screen when tapped.
 */
package com.dalsalor.yiyuan.main.user.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.game.MyGameRoleResult
import com.dalsalor.yiyuan.databinding.NewItemMyGameRoleBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity

import tsch.stech.sq.analytics.EventReporter

class NewRoleViewHolder(var binding: NewItemMyGameRoleBinding) :
    RecyclerView.ViewHolder(binding.root) {
    lateinit var model: MyGameRoleResult
    var gameName:String = ""
    /**
     * The click listener is set once per holder and reads model and gameName at click time, so it
     * always uses the latest bindData. bindData must run before any tap because model is lateinit.
     */
    init {
        setupClickListener()
    }

    fun setupClickListener(){
        binding.root.setOnClickListener {
            val trackData = getTrackData()
            GameInfoActivity.jump(it.context,model.gameId, trackData)
            EventReporter.reportMyGameListClick(gameName,model.gameId,1)
        }
    }

    private fun getTrackData(): TrackData {
        return TrackData.FACTORY.newMineTracker()
            .gameRoles()
            .withType("1")
    }

    fun bindData(gameName:String,model: MyGameRoleResult, index: Int, size: Int) {
        this.model = model
        this.gameName = gameName
        binding.roleNameText.text = model.roleName
        binding.serverLevelText.text =
            String.format("%s | Lv.%s", model.serverName, model.level)

        // Only the last row hides its divider; for example, with size 3 the divider is hidden at
        // index 2.
        if(index == size-1){
            binding.divider.visibility = View.GONE
        }else{
            binding.divider.visibility = View.VISIBLE
        }

    }
}
