/*
 * Decides, once the activity is resumed, whether a reserved game should start downloading. The
 * checks run in a fixed order: the app is already installed, the game id is 0, the download URL is
 * empty, or a download record already exists for the game. Any of these ends the work at once and
 * calls onCallBack. On Wi-Fi the download starts immediately and a notice dialog follows. On any
 * other network a two-option dialog asks first, and the download starts only on the true choice.
 * In both dialog paths onCallBack waits for the user's button press, and startDownload is the
 * single place that builds, records and starts a download.
 */
package com.dalsalor.yiyuan.main.helper

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.download.DownloadDefaultBean
import com.dalsalor.yiyuan.dialog.CommonTwoOptionDialog
import com.dalsalor.yiyuan.dialog.TipCommonKnowDialog
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.yiyuan.R
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil2
import tsch.stech.qtech.for_.download.DownloadManager2
import core.lib.common.feature.download.task.DownloadStarter
import tsch.stech.qtech.util.AppUtils
import tsch.stech.qtech.util.NetworkUtils
import app.core.common.util.ext.StringUtils2
import lib.core.ui.util.entity.DownloadEntityHelper

object AppointGameDownloadHelper {


    /**
     * Each call returns a new TrackData from the factory, so the automatic flag and source name
     * set in startDownload never leak between downloads.
     */
    private fun trackData(): TrackData {
        return TrackData.FACTORY.create()
            .build()
    }

    /**
     * The entity is built, recorded, started and then reported, in that order. isWifi picks the
     * value 25 or 26 for the record call and is also passed to the tracker as the automatic flag,
     * so Wi-Fi downloads are tracked as automatic.
     */
    private fun AppCompatActivity.startDownload(bean: DownloadDefaultBean, isWifi: Boolean) {
        val entity = DownloadEntityHelper.buildEntity(bean)
        DownloadEntityHelper.record(entity, bean.gameId, bean.gameName, "预约自动下载", if (isWifi) 25 else 26)
        DownloadStarter(this, trackData().withAutomaticOrNot(isWifi).withSourceName("预约自动下载")).start(entity)
        EventReporter.reportGameloadStartClick(entity, bean.isWx)
    }

    fun AppCompatActivity.downAppointGame(bean: DownloadDefaultBean?, onCallBack: () -> Unit) {
        // launchWhenResumed holds the block until the activity is resumed, so dialogs are only
        // shown on a resumed screen. If the lifecycle is destroyed first, the block is cancelled
        // and onCallBack is not called.
        lifecycleScope.launchWhenResumed {
            // With a null bean nothing runs, and onCallBack is not invoked.
            bean?.run {
                if (AppUtils.isAppInstalled(this@downAppointGame, bean.packageName)) {
                    //安装状态不处理
                    onCallBack()
                    return@launchWhenResumed
                }
                //游戏id为空
                if (bean.gameId == 0) {
                    onCallBack()
                    return@launchWhenResumed
                }

                //下载链接为空
                if (StringUtils2.isEmpty(downloadUrl)) {
                    onCallBack()
                    return@launchWhenResumed
                }

                //数据库查询是否已存在下载实体
                val manager = DownloadManager2.getInstance(BTApp.getContext())
                // Any existing record for this game id counts as handled, whatever its state, so a
                // second entity is never created for the same game.
                if (manager.findByGameId(bean.gameId) != null) {
                    onCallBack()
                    return@launchWhenResumed
                }

                val networkType = NetworkUtils.getNetworkType(this@downAppointGame)
                // Only the exact string "WIFI" takes the silent path. Any other value returned by
                // NetworkUtils, including no network, goes to the confirmation dialog.
                if (networkType == "WIFI") {
                    //wifi直接下载
                    startDownload(bean, true)
                    val text =
                        String.format(ResExpFun.getString2(R.string.appoint_game_download_tip), bean.gameName)
                    TipCommonKnowDialog(this@downAppointGame, "", text, "我知道了") {
                        EventReporter.reportReservationAutoDownloadClick(bean.gameId.toString(), bean.gameName)
                        onCallBack()
                    }.show()
                    //游戏预约自动下载弹窗曝光	游戏id
                    EventReporter.reportReservationAutoDownloadPopupView(bean.gameId.toString(), bean.gameName)
                } else {
                    val text =
                        String.format(ResExpFun.getString2(R.string.appoint_game_online_tip), bean.gameName)

                    CommonTwoOptionDialog(this@downAppointGame, "温馨提示", text, "取消", "立即下载") {
                        // The true branch starts a non-automatic download (isWifi = false). The
                        // false branch only reports the cancel.
                        if (it) {
                            ToastUtil2.show("开始下载")
                            startDownload(bean, false)
                            // 游戏预约下载按钮点击		点击游戏预约下载弹窗确定按钮时触发 触发下载动作	游戏id
                            EventReporter.reportReservationDownloadButtonClick(bean.gameId.toString(), bean.gameName)
                        } else {
                            // 点击下载弹窗 取消按钮时触发 关闭弹窗	游戏id
                            EventReporter.reportDownloadPopupCancel(bean.gameId.toString(), bean.gameName)
                        }
                        // Runs after either choice, so the caller is notified once per dialog
                        // button press.
                        onCallBack()
                    }.show()
                    // 下载弹窗曝光	游戏id
                    EventReporter.reportDownloadPopupView(bean.gameId.toString(), bean.gameName)
                }
            }
        }
    }


}
