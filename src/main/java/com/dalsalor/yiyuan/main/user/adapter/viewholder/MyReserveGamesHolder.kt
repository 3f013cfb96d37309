/*
 * Binds one reserved-game row and picks its behaviour from onlineStatus. For status 0, the
 * download button is bound to a download task and tapping the name launches the game. For status
 * 2, the greyed download button and the name both hand the tap to the ReserveActionListener. The
 * tag line, the card click into game details and a post-layout view tracker are set the same way
 * for every status. Tracking data always comes fresh from getTrackData with type "3".
 */
package com.dalsalor.yiyuan.main.user.adapter.viewholder

import android.app.Activity
import android.content.Context

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.bean.game.MyReserveGamesResult
import com.dalsalor.yiyuan.databinding.ItemReserveGamesBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.norteria.yiyuan.R

import tsch.stech.qtech.case_.h5.H5GameJumpUtils
import tsch.stech.qtech.for_.download.DownloadManager2
import app.core.main.feature.download.tracker.view.ViewTracker
import app.core.module.launch.GameLauncher
import app.core.common.util.ext.StringUtils2
import tsch.stech.qtech.visibility.H5GameInfo
import tsch.stech.sq.analytics.EventReporter
import lib.common.base.widget.style.DownloadButtonStyle

class MyReserveGamesHolder(private var binding: ItemReserveGamesBinding, private val listen: ReserveActionListener) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * 打开游戏详情
     */
    private fun openGameDetail(context: Context, gameId: Int, gameName: String) {
        val trackData = getTrackData()
        GameInfoActivity.jump(context, gameId, trackData)
        EventReporter.reportMyGameReserveCardClick(gameName, gameId)
        EventReporter.reportMyGameListClick(gameName, gameId, 3)
    }

    fun bindData(activity: Activity, myReserveGamesResult: MyReserveGamesResult) {
        binding.setReserveResult(myReserveGamesResult)
        bindButtonState(myReserveGamesResult, activity)
        // An empty tagList clears timeText. At most two tags are shown, e.g.
        // ["A","B","C"] gives "A | B".
        when {
            myReserveGamesResult.tagList.size == 1 -> {
                binding.timeText.text = myReserveGamesResult.tagList[0].toString()
            }
            myReserveGamesResult.tagList.size >= 2 -> {
                binding.timeText.text = String.format("%s | %s", myReserveGamesResult.tagList[0], myReserveGamesResult.tagList[1])
            }
            else -> {
                binding.timeText.text = ""
            }
        }
        
        binding.root.setOnClickListener {
            openGameDetail(activity, myReserveGamesResult.gameId, myReserveGamesResult.gameName)
        }

        // Posted, so the tracker is bound on a later main-thread pass and reads layoutPosition at
        // that time as the row index.
        binding.root.post {
            val trackData = getTrackData().withIndex(layoutPosition)
            ViewTracker.bind(binding.root, trackData, null, myReserveGamesResult.gameId.toString(), myReserveGamesResult.gameName, myReserveGamesResult.gameOs)
        }

        // Statuses other than 0 and 2 leave the download button unchanged.
        when (myReserveGamesResult.onlineStatus) {
            0 -> { //可下载
                setupDownload(activity, myReserveGamesResult)
            }
            2 -> { //已预约
                binding.downloadButton.setCurrentText("已预约")
                binding.downloadButton.statusText.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_8A8A8F
                    )
                )
                binding.downloadButton.progressBar.progressDrawable =
                    ContextCompat.getDrawable(activity, R.drawable.download_backgorond_e8e8e8)
                // In the reserved state a tap notifies the listener and reports the click with the
                // live room id and room name from NimManager. No download is started here.
                binding.downloadButton.setOnClickListener {
                    listen.onReserveAction(myReserveGamesResult.gameId, myReserveGamesResult.gameName)
                    EventReporter.reportReservationButtonClick(
                        type = 2,
                        livingRoomId = NimManager.instance.roomId,
                        interactionType = "1",
                        checkType = "5",
                        livingRoomName = NimManager.instance.roomName
                    )
                }
            }
        }
    }

    /**
     * 设置下载按钮
     */
    private fun setupDownload(context: Context, dataBean: MyReserveGamesResult) {
        // With no download URL the button is not bound at all.
        if (!StringUtils2.isEmpty(dataBean.gameDownUrl)) {
            // An existing task for this game id is reused as is. Otherwise a new status-0 entity
            // is filled from the row data and flagged as isNew.
            var entity = DownloadManager2.getInstance(context).findTaskById(dataBean.gameId)
            var isNew = false
            if (entity == null) {
                entity = DownloadEntity()
                entity.gameId = dataBean.gameId
                entity.url = dataBean.gameDownUrl
                entity.icon = dataBean.gameIcon
                entity.status = 0
                entity.gameName = dataBean.gameName
                isNew = true
            }
            // Each status change that lands on 0 resets the label to "下载".
            binding.downloadButton.setOnStatusChangedListener {
                if (it.status == 0) {
                    binding.downloadButton.setCurrentText("下载")
                }
            }
            val trackData = getTrackData()
            // The callback maps entity status 0, 2 and 3 to download-click types 1, 2 and 3. Any
            // other status, or a null entity, sends only the no-data game event.
            binding.downloadButton.bind(entity, trackData, 0) { downloadEntity, _, _ ->
                EventReporter.reportGameEventNoData(dataBean.gameName, dataBean.gameId)
                downloadEntity?.let{
                    when (it.status) {
                        0 -> {
                            EventReporter.reportMyGameDownloadClick(gameName = it.gameName, gameId = it.gameId,1)
                        }
                        2 -> {
                            EventReporter.reportMyGameDownloadClick(gameName = it.gameName, gameId = it.gameId,2)
                        }
                        3 -> {
                            EventReporter.reportMyGameDownloadClick(gameName = it.gameName, gameId = it.gameId,3)
                        }
                    }
                }
            }
            binding.downloadButton.setOnCustomStyle(DownloadButtonStyle(context))
            // Runs after bind and after the custom style, so a brand-new entity always starts at
            // state 0 with the "下载" label.
            if (isNew) {
                binding.downloadButton.state = 0
                binding.downloadButton.setCurrentText("下载")
            }
        }
    }

    private fun getTrackData(): TrackData {
        return TrackData.FACTORY.newMineTracker()
            .reserveGames()
            .withType("3")
    }

    /**
     * Sets the name area's reserve state and its click. For status 0 the click launches the game:
     * as a mini game using miniGameAppid when miniGame is 1, otherwise as an H5 game at h5url. Any
     * other status passes the tap to the listener.
     */
    private fun bindButtonState(data: MyReserveGamesResult, activity: Activity) {
        // Status 0 passes 1 and status 2 passes 2 as the first setReserveState argument; both pass the
        // label "已预约".
        when(data.onlineStatus){
            0 -> {
                binding.gameNameText.setReserveState(1, 1, 1, getTrackData(), "已预约")
            }
            2 -> {
                binding.gameNameText.setReserveState(2, 1, 1, getTrackData(), "已预约")
            }
        }

        binding.gameNameText.setOnClickListener {
            if(data.onlineStatus == 0){
                val simpleGameInfo = H5GameInfo(data.gameId, data.gameName, data.gameIcon)
                // Both launch paths report a start click labelled "已预约" together with the h5url.
                if (data.miniGame == 1) {
                    GameLauncher.getInstance().launchMiniGame(activity, data.gameId, simpleGameInfo, data.miniGameAppid)
                    EventReporter.reportSmallGameStartClick(data.gameId, data.gameName, "已预约", data.h5url)
                }else{
                    H5GameJumpUtils.getInstance().enterGame(activity, data.h5url, simpleGameInfo, data.gameScreens)
                    EventReporter.reportH5StartGameClick(data.gameId, data.gameName, "已预约", data.h5url)
                }
            }else{
                listen.onReserveAction(data.gameId, data.gameName)

            }
        }
    }

    /**
     * Implemented by the holder's owner. It is called from the reserved download button, and from
     * the name area whenever onlineStatus is not 0.
     */
    interface ReserveActionListener {
        fun onReserveAction(gameId: Int, gameName: String)
    }
}
