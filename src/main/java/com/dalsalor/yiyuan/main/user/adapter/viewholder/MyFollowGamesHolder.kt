/*
 * Binds one followed-game row and sets up two click paths. The follow handler opens the game
 * detail screen. The content area first stores the game's name and id in the shared NimManager
 * wiki post data, then opens the game's wiki page. Each bind also sends a wiki exposure event when
 * the game has a wiki. After a post, each bind attaches a view tracker tagged with the row's
 * position. Every path builds its tracking data fresh from getTrackData.
 */
package com.dalsalor.yiyuan.main.user.adapter.viewholder

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.collect.WikiGameInfoBean
import com.dalsalor.yiyuan.bean.game.MyFollowGamesResult
import com.dalsalor.yiyuan.databinding.ItemMyFollowGamesBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.web.WikiWebActivity
import com.dalsalor.yiyuan.manager.CollectBuriedPointManager
import com.dalsalor.yiyuan.manager.NimManager

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import app.core.main.feature.download.tracker.view.ViewTracker
import tsch.stech.qtech.util.ActivityStack
import tsch.stech.qtech.visibility.WebManager
import tsch.stech.sq.analytics.EventReporter

class MyFollowGamesHolder(private var binding: ItemMyFollowGamesBinding) : RecyclerView.ViewHolder(binding.root)
{
    /**
     * Set on each bind. The follow handler reads it at click time, so it holds the name from the
     * latest bind.
     */
    private var gameName = ""

    /**
     * 上报埋点
     */
    private fun reportBuriedPoint(gameId:Int, gameName:String, event: Int) {
        CollectBuriedPointManager.uploadBuriedPoint(WikiGameInfoBean(gameId, gameName).apply {
            this@apply.event = event
        })
    }

    fun bindData(context: Context, myReserveGamesResult: MyFollowGamesResult) {
        binding.setGameInfo(myReserveGamesResult)
        gameName = myReserveGamesResult.gameName
        
        binding.setFollowHandler { gameId ->
            val trackData = getTrackData()
            GameInfoActivity.jump(context, gameId, trackData)
            EventReporter.reportMyGameListClick(gameName, gameId, 2)
        }
        
        binding.contentConstraint.setOnClickListener {
            // Stored before the jump, so the shared wiki data already names this game by the time
            // WikiWebActivity.jump runs.
            NimManager.instance.getWikiPostData().setGameName(myReserveGamesResult.gameName)
            NimManager.instance.getWikiPostData().setGameId(myReserveGamesResult.gameId)
            val trackData = getTrackData()
            WikiWebActivity.jump(it.context, false, ActivityStack.formatGameId(
                myReserveGamesResult.gameId), WebManager.WIKI_PAGE, "", trackData)
            EventReporter.reportFollowedGameBaikeClick(myReserveGamesResult.gameId, myReserveGamesResult.gameName)
            reportBuriedPoint(myReserveGamesResult.gameId, myReserveGamesResult.gameName, 20)
        }

        // Exposure (event 19) is sent on every bind of a game whose wikiStatus is 1, off the main
        // thread through GlobalScope. A click on the content area sends event 20 instead.
        if(myReserveGamesResult.wikiStatus == 1){
            // 游戏有百科上报曝光埋点
            GlobalScope.launch {
                reportBuriedPoint(myReserveGamesResult.gameId, myReserveGamesResult.gameName, 19)
            }
        }

        itemView.post {
            val trackData = getTrackData()
                .withIndex(layoutPosition)
            ViewTracker.bind(itemView, trackData, null, myReserveGamesResult.gameId.toString(), myReserveGamesResult.gameName, myReserveGamesResult.gameOs)
        }
    }

    /**
     * Type "2" matches the list-click type 2 that the follow handler reports.
     */
    private fun getTrackData(): TrackData {
        return TrackData.FACTORY.newMineTracker()
            .followGames()
            .withType("2")
    }
}
