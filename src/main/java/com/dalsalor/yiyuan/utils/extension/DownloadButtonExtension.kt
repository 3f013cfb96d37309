/*
 * Sets a DownloadButton for a game inside the lifecycle scope of the context's activity.
 * setReverse first looks for a stored download record and binds it if one exists. Otherwise it
 * falls back to game-detail data and then topic-game data. Appointment games get a click handler
 * that requires login, refuses delisted games and reserves the game through NimManager. Other
 * games get a newly built DownloadEntity, are bound for download and show state 0 with "下载". The
 * state codes in use are 16 for delisted, 10 for reserved and 9 for reservable.
 */
package com.dalsalor.yiyuan.utils.extension

import android.widget.ProgressBar
import android.widget.TextView
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.main.download.DownloadButton
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.manager.NimManager
import com.norteria.yiyuan.R
import kotlinx.coroutines.launch
import lib.base.common.module.download.callback.DownloadClickCallback as DownloadMonitor
import app.core.common.manager.DownloadQuery
import tsch.stech.qtech.util.LoginHelper
import app.core.common.util.ext.ActivityHolder
import app.core.common.util.ext.StringUtils2
import lib.core.ui.util.entity.DownloadEntityHelper
import app.base.core.download.style.listener.DownButtonStyle as ButtonStyle

/**
 * Description: 下载相关
 */
/**
 * 设置下载或预约按钮状态
 */
fun DownloadButton.setReverse(
    gameId: Int,
    monitor: DownloadMonitor,
    track: TrackData? = null,
    gameInfo: GameInfoResult.DataBean? = null,
    topGame: GameTopicBean.DataBeanX.ContentListBean.DataBean? = null,
    buttonStyle: ButtonStyle? = null,
    reserveCallBack: ((Boolean) -> Unit)? = null,
    setSource: ((DownloadEntity) -> Unit)? = null
) {
    // If there is no context, the button is left unchanged.
    val context = this@setReverse.context ?: return
    // If ActivityHolder gives no scope for this context, the lookup and all binding are skipped.
    ActivityHolder.getLifecycleScope(context)?.launch {
        // The style is applied before any state is set, so the states set later draw with it.
        buttonStyle?.let { this@setReverse.setOnDownButtonStyle(it) }
        // 1. 优先检查下载数据库
        val downloadEntity = DownloadQuery.findById(gameId)
        // A stored download record takes priority, and gameInfo and topGame are then ignored.
        if (downloadEntity != null) {
            this@setReverse.bind(downloadEntity, track, 0, monitor)
            return@launch
        }

        // 2. 检查预约信息
        gameInfo?.let {
            bindGameInfoState(
                gameId = gameId,
                downloadMonitor = monitor,
                track = track,
                gameInfo = it,
                reserveCallBack = reserveCallBack,
                setSource = setSource
            )
        }
        // 3. 检查顶级游戏信息
        topGame?.let {
            // When both gameInfo and topGame are passed, this runs second, so its click listener
            // and state replace those set by bindGameInfoState.
            bindTopGameState(
                gameId = gameId,
                downloadMonitor = monitor,
                track = track,
                topGame = it,
                setSource = setSource
            )
        }
    }
}

private fun DownloadButton.bindGameInfoState(
    gameId: Int,
    downloadMonitor: DownloadMonitor,
    track: TrackData?,
    gameInfo: GameInfoResult.DataBean,
    reserveCallBack: ((Boolean) -> Unit)? = null,
    setSource: ((DownloadEntity) -> Unit)? = null
) {
    // Appointment games show reservation states instead of download progress.
    if (gameInfo.isAppointGame) {
        setOnClickListener {
            onGameInfoClick(gameInfo, gameId, reserveCallBack)
        }
        // Status 0 is checked before reserve, so a delisted game shows 16 even if it was reserved.
        // Otherwise, reserve 1 gives 10 and any other value, such as 2, gives 9.
        if (gameInfo.status == 0) {
            // 已下架
            setState(16)
        } else {
            // 如果是预约类型，就设置已预约/预约状态
            setState(if (gameInfo.reserve == 1) 10 else 9)
        }
    } else {
        // 如果不是预约类型，就设置下载状态
        val downloadEntity = DownloadEntityHelper.createDownloadEntity(gameId, gameInfo)
        // setSource receives the new entity before it is bound.
        setSource?.invoke(downloadEntity)
        bind(downloadEntity, track, 0, downloadMonitor)
        // Sets state 0 with the text "下载" after bind.
        setStateAndText(0, "下载")
    }
}

private fun DownloadButton.onGameInfoClick(
    gameInfo: GameInfoResult.DataBean,
    gameId: Int,
    reserveCallBack: ((Boolean) -> Unit)? = null
) {
    // If login is not satisfied, the click does nothing more.
    if (!LoginHelper.requireLogin(context)) {
        return
    }
    if (gameInfo.status == 0) {
        StringUtils2.showToast("该游戏已下架")
        return
    }
    // Only reserve 2 sends a request. A click with reserve 1 or any other value does nothing.
    if (gameInfo.reserve == 2) {
        ActivityHolder.getLifecycleScope(context)?.launch {
            val body = NimManager.getInstance().reserveGame(gameId.toString())
            if (body.code == 0) {
                // Updating the local model keeps later clicks from sending the request again.
                gameInfo.reserve = 1
                setState(10)
            } else {
                StringUtils2.showToast(body.message)
            }
            // The callback runs on success and on failure, and it gets true only when code is 0.
            reserveCallBack?.invoke(body.code == 0)
        }
    }
}

private fun DownloadButton.bindTopGameState(
    gameId: Int,
    downloadMonitor: DownloadMonitor,
    track: TrackData?,
    topGame: GameTopicBean.DataBeanX.ContentListBean.DataBean,
    setSource: ((DownloadEntity) -> Unit)? = null
) {
    // States 9, 10 and 16 get fixed text, colors and drawables. Any other state is refreshed and
    // tinted with appColor.
    this.setOnCustomStyle { downState, i, pgb, tvState, text ->
        when (downState) {
            9 -> setAppointStyle(tvState, pgb)
            10 -> setReservedStyle(tvState, pgb)
            16 -> setOfflineStyle(tvState, pgb)
            else -> {
                setStateAndRefresh(downState)
                tvState.setTextColor(ResExpFun.getColor(R.color.appColor))
                pgb.progressDrawable = ResExpFun.getDrawable(R.drawable.download_nim_game_backgorond)
            }
        }
    }
    if (topGame.isAppointGame) {
        setOnClickListener {
            onTopGameClick(topGame, gameId)
        }
        if (topGame.status == 0) {
            // 已下架
            setState(16)
        } else {
            // 如果是预约类型，就设置已预约/预约状态
            setState(if (topGame.reserve == 1) 10 else 9)
        }
    } else {
        // 如果不是预约类型，就设置下载状态
        val downloadEntity = DownloadEntityHelper.createDownloadEntity(gameId, topGame)
        setSource?.invoke(downloadEntity)
        bind(downloadEntity, track, 0, downloadMonitor)
        setStateAndText(0, "下载")
    }
}

private fun DownloadButton.onTopGameClick(
    topGame: GameTopicBean.DataBeanX.ContentListBean.DataBean,
    gameId: Int
) {
    if (!LoginHelper.requireLogin(context)) {
        return
    }
    if (topGame.status == 0) {
        StringUtils2.showToast("该游戏已下架")
        return
    }

    // Unlike onGameInfoClick, this shows no toast on failure and has no callback.
    if (topGame.reserve == 2) {
        ActivityHolder.getLifecycleScope(context)?.launch {
            val body = NimManager.getInstance().reserveGame(gameId.toString())
            if (body.code == 0) {
                topGame.reserve = 1
                setState(10)
            }
        }
    }
}

/**
 * Reserved and delisted (setOfflineStyle) share the gray color and drawable and differ only in
 * text.
 */
private fun setReservedStyle(tvState: TextView, pgb: ProgressBar) {
    tvState.text = "已预约"
    tvState.setTextColor(ResExpFun.getColor(R.color.color_8A8A8F))
    pgb.progressDrawable = ResExpFun.getDrawable(R.drawable.download_backgorond_e8e8e8)
}

private fun setOfflineStyle(tvState: TextView, pgb: ProgressBar) {
    tvState.text = "已下架"
    tvState.setTextColor(ResExpFun.getColor(R.color.color_8A8A8F))
    pgb.progressDrawable = ResExpFun.getDrawable(R.drawable.download_backgorond_e8e8e8)
}

/**
 * Reservable uses white text on the gradient drawable.
 */
private fun setAppointStyle(tvState: TextView, pgb: ProgressBar) {
    tvState.text = "预约"
    tvState.setTextColor(ResExpFun.getColor(R.color.white))
    pgb.progressDrawable = ResExpFun.getDrawable(R.drawable.shape_app_gradient_r4)
}
