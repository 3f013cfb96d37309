/*
 * Keeps the cloud-game screen's download state in step with the stored download record of the view
 * model's current game, and turns download-button taps into download actions. When the helper is
 * built, it loads any stored record into the view model. It also ties a download broadcast
 * receiver to the activity lifecycle, registering it on ON_CREATE and unregistering it on
 * ON_DESTROY. Broadcasts reach the view model through updateCurrentEntity. Taps re-read the record
 * from DownloadManager and choose an action from the install state and the status code.
 */
package com.dalsalor.yiyuan.main.cloudGame.volcengine.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.main.cloudGame.volcengine.VECloudGameActivity
import com.dalsalor.yiyuan.main.cloudGame.volcengine.VECloudGameViewModel
import com.dalsalor.yiyuan.main.download.DownloadBroadcastReceiver
import com.dalsalor.yiyuan.main.download.DownloadManager
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import action.ContinueDownloadAction
import action.InstallAction
import action.InstallPendingAction
import action.PauseDownloadAction
import action.StartDownloadAction

class VECloudGameDownloadHelper(
    private val activity: VECloudGameActivity,
    private val viewModel: VECloudGameViewModel
) {
    /**
     * Lazy, so the receiver is first built when observeLifecycle registers it; both callbacks end
     * in updateCurrentEntity, which ignores entities of other games.
     */
    private val downloadObserver: DownloadBroadcastReceiver by lazy {
        object : DownloadBroadcastReceiver(activity) {
            override fun onReceiveDownloader(entity: DownloadEntity) {
                updateCurrentEntity(entity)
            }

            override fun onReceiveDeleteTask(gameid: Int, url: String?) {
                // The record of this game is gone, so the view model no longer holds its status.
                if (gameid == viewModel.currentGameId) viewModel.downloadEntities.items = emptyList()
                // After the list is cleared, the record is re-read from DownloadManager; if none
                // remains, the view model keeps the empty list.
                updateCurrentEntity()
            }
        }
    }

    /**
     * The stored record is loaded before the receiver is hooked up, so the view model has a status
     * before any broadcast arrives.
     */
    init {
        updateCurrentEntity()
        observeLifecycle()
    }

    /**
     * 处理下载按钮点击
     */
    fun performDownloadAction() {
        val gameBean = viewModel.currentBean ?: return
        val currentEntity = DownloadManager.getInstance().getEntity(gameBean.gameId)

        // With no record, the click is counted and enqueueNewDownload runs, which can still start
        // nothing if hasActiveDownload is true, for example when the view model's list holds
        // status 1.
        if (currentEntity == null) {
            // 初始化点击
            GGSMD.cloudGameDownloadClick(gameBean.gameId, gameBean.gameName)
            enqueueNewDownload()
            return
        }

        // The install check precedes the status switch, so an installed game always gets
        // ContinueDownloadAction, whatever its status.
        if (isGameInstalled()) {
            ContinueDownloadAction(activity).execute(currentEntity)
            return
        }

        // Statuses not listed, such as 6, fall through with no action.
        when (currentEntity.status) {
            0 -> {
                GGSMD.cloudGameDownloadClick(gameBean.gameId, gameBean.gameName)
                StartDownloadAction(activity, buildTrackData()).execute(currentEntity)
            }
            1 -> {
                GGSMD.cloudGamePauseClick(gameBean.gameId, gameBean.gameName)
                PauseDownloadAction(activity).execute(currentEntity)
            }
            2 -> {
                GGSMD.cloudGameContinueClick(gameBean.gameId, gameBean.gameName)
                InstallPendingAction(activity).execute(currentEntity)
            }
            3 -> {
                ContinueDownloadAction(activity).execute(currentEntity)
            }
            7 -> {
                InstallAction(activity).execute(currentEntity)
            }
        }
    }

    private fun buildTrackData() = TrackData.create()
        .withDefaults()
        .withName(viewModel.currentBean?.gameName)
        .withId(viewModel.currentBean?.gameId.toString())

    /**
     * 启动新的下载任务
     */
    fun enqueueNewDownload() {
        // An installed game or a status of 1, 2, 3, 6 or 7 in the view model blocks a new
        // download.
        if (hasActiveDownload()) return

        val gameBean = viewModel.currentBean ?: return
        val downloadManager = DownloadManager.getInstance()

        // This checks DownloadManager itself, so a record is not duplicated even when the view
        // model's list is empty or out of date.
        if (downloadManager.getEntity(gameBean.gameId) != null) return

        val entity = DownloadEntity().apply {
            gameId = gameBean.gameId
            url = gameBean.downloadUrl
            icon = gameBean.gameIcon
            status = 0
            gameName = gameBean.gameName
            gameNamePrefix = gameBean.gameNamePrefix
            gameNameSuffix = gameBean.gameNameSuffix
            packageName = gameBean.packageName
            md5 = gameBean.md5code
        }

        StartDownloadAction(activity, buildTrackData())
            .execute(entity)
    }

    private fun observeLifecycle() {
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> downloadObserver.registerReceiver()
                Lifecycle.Event.ON_DESTROY-> downloadObserver.unregisterReceiver()
                else -> Unit
            }
        })
    }

    /**
     * 检查是否已安装本游戏
     */
    private fun isGameInstalled(): Boolean =
        viewModel.currentBean?.packageName
            ?.let { DownloadManager.isInstalled(activity, it) } == true

    /**
     * Reads only the first entry of the view model's list, not DownloadManager; an empty list
     * gives a null status and so false unless the game is installed.
     */
    fun hasActiveDownload(): Boolean {
        if (isGameInstalled()) return true
        val downloadStatus = viewModel.downloadEntities.items.firstOrNull()?.status
        return downloadStatus == 1 ||
                downloadStatus == 6 ||
                downloadStatus == 7 ||
                downloadStatus == 2 ||
                downloadStatus == 3
    }

    private fun updateCurrentEntity(entity: DownloadEntity? = null) {
        // Example: a broadcast for game 5 while currentGameId is 8 fails takeIf, so the stored
        // record for 8 is used; if there is none, the view model is left unchanged.
        val entityToCheck: DownloadEntity? = entity?.takeIf { it.gameId == viewModel.currentGameId }
            ?: DownloadManager.getInstance().getEntity(viewModel.currentGameId)

        entityToCheck?.let { viewModel.updateEntity(it) }
    }


}
