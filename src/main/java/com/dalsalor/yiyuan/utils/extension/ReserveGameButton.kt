package com.dalsalor.yiyuan.utils.extension

import app.core.common.util.ext.ActivityHolder
import app.core.common.util.ext.StringUtils2
import app.core.service.settings.downloads.button.DownloadConfig
import com.dalsalor.yiyuan.bean.game.HomeReserveGame
import com.dalsalor.yiyuan.main.download.DownloadButton
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.manager.NimManager
import kotlinx.coroutines.launch
import lib.core.ui.util.entity.DownloadEntityHelper
import lib.base.common.module.download.callback.DownloadClickCallback
import tsch.stech.qtech.for_.download.DownloadManager
import tsch.stech.qtech.for_.download.DownloadManager2
import tsch.stech.qtech.util.LoginHelper

/**
 * The button of a reserve-list game. A game with a local download, or with a download URL, binds
 * as a download: each tap reaches [downloadStatusChangeListener] and [afterStart] (false). A game
 * without either is a reservation: it shows 9 (预约) or 10 (已预约), and a tap reserves it once
 * the user is logged in; [afterStart] then hears whether the reservation went through.
 */
fun DownloadButton.bindGameInfo(
    gameId: Int,
    trackData: TrackData?,
    downloadStatusChangeListener: DownloadClickCallback?,
    game: HomeReserveGame,
    config: DownloadConfig,
    afterStart: ((Boolean) -> Unit)?
) {
    val local = DownloadManager2.getInstance(context).findByGameId(gameId)
    if (local == null && game.downloadUrl.isEmpty()) {
        setState(if (game.reserve == 1) 10 else 9)
        setOnClickListener {
            // An already reserved game sends nothing again.
            if (game.reserve == 1 || !LoginHelper.requireLogin(context)) return@setOnClickListener
            ActivityHolder.getLifecycleScope(context)?.launch {
                val body = NimManager.getInstance().reserveGame(gameId.toString())
                if (body.code == 0) {
                    game.reserve = 1
                    setState(10)
                } else {
                    StringUtils2.showToast(body.message)
                }
                afterStart?.invoke(body.code == 0)
            }
        }
        return
    }
    val entity = local ?: DownloadEntityHelper.newEntity(gameId, game.downloadUrl, game.gameIcon, "", "", game.gameName)
    bind(entity, trackData, 0) { clicked, viewType, ext ->
        downloadStatusChangeListener?.onClick(clicked, viewType, ext)
        if (config.showWaiting && clicked != null && clicked.status == 0 && DownloadManager.getInstance(context).isBusy) {
            setCurrentText("等待中")
        }
        afterStart?.invoke(false)
    }
}
