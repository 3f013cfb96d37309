/*
 * Dialog that shows one game's download button and a close button. In onCreate the button is bound
 * to a DownloadEntity together with community and popup tracking data. The entity is the record
 * stored in DownloadManager2 if one exists; otherwise it is a new entity built from the game data.
 * Progress callbacks switch the button text to 等待中 while the status is 0 and waiting is enabled.
 * Exceptions from building or binding are caught and printed, so the close listener is still set
 * afterwards.
 */
package com.dalsalor.yiyuan.main.community.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.databinding.DialogCommunityDownloadTipBinding
import com.dalsalor.yiyuan.dialog.BaseDialog
import com.dalsalor.yiyuan.main.download.DownloadConfig
import tsch.stech.qtech.for_.download.DownloadManager2
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.utils.PackageUtils

class CommunityDownloadTipDialog(
    private val context: Context,
    private val gameData: GameInfoResult.DataBean,
    private val communityId: Int
) : BaseDialog<DialogCommunityDownloadTipBinding>(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupDownloadListener()
        setupCloseListener()
    }

    private fun onDownloadUpdate(
        entity: DownloadEntity,
        isProgressUpdate: Int,
        progressText: Any?
    ) {
        // Both conditions must hold; for any other status this callback leaves the text untouched.
        if (entity.status == 0 &&
            DownloadConfig.getInstance(context).isWaitingEnabled) {
            binding.downloadButton.setCurrentText("等待中")
        }

    }


    /**
     * 构建TrackData对象
     */
    private fun buildTrackData() = TrackData.create("社区", "弹窗")
        .withDefaults()
        .withName(gameData.gameName.toString())
        .withId(communityId.toString())

    /**
     * 设置下载监听
     */
    private fun setupDownloadListener() {
        try {
            val downloadEntity = buildDownloadEntity()
            val trackData = buildTrackData()

            binding.downloadButton.bindDownload(
                downloadEntity,
                trackData,
                0
            ) { entity, value, text ->
                onDownloadUpdate(entity, value, text)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }


    /**
     * 从GameInfoResult构建DownloadEntity
     */
    private fun buildDownloadEntity(): DownloadEntity {
        // A stored record is returned as it is, so the install checks below only affect newly
        // built entities.
        val downloadManager = DownloadManager2.getInstance(context)
        var entity = downloadManager.findByGameId(gameData.gameId)
        val isInstalled = DownloadManager2.isInstalled(context, gameData.packageName)
        val hasPackage = PackageUtils.hasPackage(gameData.packageName)

        var currentStatus = 0

        // 没有下载记录且本地已安装该包时，状态置为3
        if (entity == null && hasPackage && isInstalled) {
            currentStatus = 3
        }

        if (entity == null) {
            entity = DownloadEntity().apply {
                gameId = gameData.gameId
                url = gameData.downloadUrl
                icon = gameData.gameIcon
                status = currentStatus
                gameName = gameData.gameName
                gameNamePrefix = gameData.gameNamePrefix
                gameNameSuffix = gameData.gameNameSuffix
                packageName = gameData.packageName
                md5 = gameData.md5code
            }
        }

        return entity
    }

    /**
     * 设置关闭按钮监听
     */
    private fun setupCloseListener() {
        binding.closeButton.setOnClickListener {
            onCloseClick(it)
        }
    }

    /**
     * Closing only dismisses; the dialog does not touch any download started from it.
     */
    private fun onCloseClick(it: View) {
        dismiss()
    }

    /**
     * 创建ViewBinding实例
     */
    override fun createBinding(): DialogCommunityDownloadTipBinding =
        DialogCommunityDownloadTipBinding.inflate(layoutInflater)
}
