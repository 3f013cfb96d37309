/*
 * Shows and tracks the cloud game's dialogs: timeouts, errors, queueing, repeat entry, leaving the
 * queue, the three-minute warning and download prompts. A single shared instance keeps a weak
 * reference to each kind of dialog, so a second show call is ignored while that dialog is still
 * up. Each dismiss listener clears its reference. Buttons and dismiss listeners do not end the
 * session themselves; they post EventBus events such as "exit_cloud_brironor" or
 * "start_download_form_cloud", plus the shared queueCallback. Download buttons get their label and
 * tracking type from getActionLabelAndType, which checks installed apps and DownloadManager state.
 */
package com.dalsalor.yiyuan.main.cloudGame

import android.app.Activity
import android.content.Context
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean
import com.dalsalor.yiyuan.bean.tryPlay.TryPlayStartData
import com.dalsalor.yiyuan.dialog.CommonDialog
import com.dalsalor.yiyuan.enums.SQCloudUserType
import com.dalsalor.yiyuan.main.download.DownloadManager
import tsch.stech.qtech.util.AppUtils as AppLaunchUtils
import com.dalsalor.yiyuan.utils.TaskUtils
import com.growingio.android.sdk.autoburry.VdsAgent
import com.norteria.yiyuan.R
import java.lang.ref.WeakReference
import org.simple.eventbus.EventBus

/** 云游戏相关dialog集中管理 */
class CloudGameDialogHelper {

    /**
     * Lazy synchronized access that returns the one holder object, so all callers share the same
     * dialog references and queueCallback.
     */
    companion object {
        val instance: CloudGameDialogHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            SingletonHolder.holder
        }
    }

    private object SingletonHolder {
        val holder = CloudGameDialogHelper()
    }

    /**
     * References are weak so this long-lived singleton does not hold dialogs, or the Activity or
     * Context they were built with. A null reference, a cleared one and a hidden dialog all count
     * as not showing.
     */
    private var timeOutDialog: WeakReference<CommonDialog>? = null
    private var remaining3minDialog: WeakReference<CommonDialog>? = null
    private var needQueueDialog: WeakReference<CommonDialog>? = null
    private var exitQueueDialog: WeakReference<CommonDialog>? = null
    private var downloadTipDialog: WeakReference<CommonDialog>? = null
    private var repeatEntryDialog: WeakReference<CommonDialog>? = null
    private var connectionTimeoutDialog: WeakReference<CommonDialog>? = null
    private var errorNetworkDialog: WeakReference<CommonDialog>? = null

    /** 下载监听回调 */
    var queueCallback: (() -> Unit)? = null

    /** 用户连接超时弹窗 */
    fun showConnectionTimeoutDialog(context: Context, errorCode: Int) {
        // Stays quiet while any other exit-prompting dialog is up: itself, the error network
        // dialog or the timeout dialog. Only one of them then leads to the exit event.
        if (connectionTimeoutDialog?.get()?.isShowing == true) {
            return
        }

        if (errorNetworkDialog?.get()?.isShowing == true) {
            return
        }

        if (isTimeOutDialogShowing) {
            return
        }

        log("showConnectionTimeoutDialog, code=$errorCode")

        // This dialog can be cancelled. Closing it by button or by back posts the fixed code
        // 5021100 to "exit_cloud_brironor"; errorCode only appears in the title.
        val dialog = CommonDialog.Builder(context)
            .setTitle("错误码:$errorCode")
            .setContent("游戏异常，请截图联系客服获取帮助")
            .setPositiveButtonStyle("确认", 10)
            .setPositiveButton(context.getString(R.string.cloud_brironor_confirm)) { it.dismiss() }
            .setOnDismissListener { connectionTimeoutDialog = null; EventBus.getDefault().post(5021100, "exit_cloud_brironor") }
            .build()
            .apply { show(); VdsAgent.showDialog(this) }

        // Stored after show(), so the guard above sees it on the next call.
        connectionTimeoutDialog = WeakReference(dialog)
    }

    /** 构建剩余3分钟Dialog */
    fun showRemaining3minDialog(context: Context, data: DataBean?) {
        if (remaining3minDialog?.get()?.isShowing == true) {
            return
        }

        // Label and tracking type come from the game's install and download state; see
        // getActionLabelAndType.
        val (dialogTips, trackType) = getActionLabelAndType(data)

        log("showTimeOutDialog, text=$dialogTips, trackType=$trackType")

        CommonDialog.Builder(context)
                .setContent(context.getString(R.string.cloud_brironor_remaining_3min_content))
                .setSubContent(context.getString(R.string.cloud_brironor_remaining_3min_sub_content))
                .setPositiveButton(dialogTips) {
                    // Tracks the click with the current trackType, asks listeners to start the
                    // download, and runs queueCallback before closing. Dismissal here only clears
                    // the reference and does not end the session.
                    GGSMD.remaining3minDialogDownloadClick(data?.gameId, data?.gameName, trackType)
                    EventBus.getDefault().post(0, "start_download_form_cloud")
                    queueCallback?.invoke()
                    it.dismiss()
                }
                .setNegativeButton(context.getString(R.string.cloud_brironor_download_tip_negative)) {
                    GGSMD.remaining3minDialogCancelClick(data?.gameId, data?.gameName)
                    it.dismiss()
                }
                .setOnDismissListener { remaining3minDialog = null }
            .build()
            .apply { show(); VdsAgent.showDialog(this) }
            .also {
                remaining3minDialog = WeakReference(it)
                // Show tracking fires only after the dialog was actually built and shown.
                GGSMD.remaining3minDialogShow(data?.gameId, data?.gameName)
            }
    }

    /**
     * 隐藏剩余3分钟dialog
     */
    fun dismissRemaining3minDialog() {
        log("dismissRemaining3minDialog")
        // Does nothing if the dialog was never shown, was already closed, or its reference has
        // been cleared.
        remaining3minDialog?.get()?.let { if (it.isShowing) { it.dismiss() } }
    }

    /** 游戏使用异常弹窗 */
    fun showErrorNetworkDialog(context: Context, errorCode: Int) {
        if (errorNetworkDialog?.get()?.isShowing == true) {
            return
        }

        log("showErrorNetworkDialog, code=$errorCode")

        // Cannot be cancelled, so only the confirm button closes it. Unlike the connection timeout
        // dialog, the exit event carries the errorCode passed in.
        CommonDialog.Builder(context)
            .setTitle("错误码:$errorCode")
            .setContent("游戏异常，请截图联系客服获取帮助")
            .setUncancelable()
            .setPositiveButton(context.getString(R.string.cloud_brironor_confirm)) { it.dismiss() }
            .setOnDismissListener { errorNetworkDialog = null; EventBus.getDefault().post(errorCode, "exit_cloud_brironor") }
            .setPositiveButtonStyle("确认", 10)
            .build()
            .apply { show(); VdsAgent.showDialog(this) }
            .also { errorNetworkDialog = WeakReference(it) }
    }

    /** 重复入队列Dialog */
    fun showRepeatEntryDialog(context: Context) {
        if (repeatEntryDialog?.get()?.isShowing == true) {
            return
        }

        log("showRepeatEntryDialog")

        // Cannot be cancelled, and its button posts exit code 5021009 without calling dismiss. So
        // repeatEntryDialog stays set until the dialog is closed some other way.
        CommonDialog.Builder(context)
            .setContent(context.getString(R.string.cloud_brironor_repeat_entry_tip))
            .setUncancelable()
            .setPositiveButton(context.getString(R.string.cloud_brironor_confirm)) { EventBus.getDefault().post(5021009, "exit_cloud_brironor") }
            .setOnDismissListener { repeatEntryDialog = null }
            .build()
            .apply { show(); VdsAgent.showDialog(this) }
            .also {
                repeatEntryDialog = WeakReference(it)
            }
    }

    /** 构建云游戏离开确认弹窗 */
    fun showExitQueueDialog(context: Context, callback: () -> Unit) {
        if (exitQueueDialog?.get()?.isShowing == true) {
            return
        }

        log("showExitQueueDialog")

        // The positive button only runs callback and leaves closing to the caller. The negative
        // button just closes the dialog.
        CommonDialog.Builder(context)
            .setContent(context.getString(R.string.cloud_brironor_exit_queue_content))
            .setPositiveButton(context.getString(R.string.cloud_brironor_exit_queue_positive_button)) { callback() }
            .setNegativeButton(context.getString(R.string.cloud_brironor_exit_queue_negative_button)) { it.dismiss() }
            .setOnDismissListener { exitQueueDialog = null }
            .build()
            .apply { show(); VdsAgent.showDialog(this) }
            .also { exitQueueDialog = WeakReference(it) }
    }

    /** 构建排队Dialog */
    fun showNeedQueueDialog(activity: Activity, startData: TryPlayStartData, data: DataBean?, userType: SQCloudUserType) {
        if (needQueueDialog?.get()?.isShowing == true) {
            return
        }

        log("showNeedQueueDialog")

        // lineUpTime divided by 60 becomes the format argument of the queue content string.
        val time = startData.lineUpTime / 60
        // Only the label is used here; the tracking type is dropped.
        val dialogTips = getActionLabelAndType(data).first

        CommonDialog.Builder(activity)
            .setContent(activity.getString(R.string.cloud_brironor_need_queue_content, time))
            .setPositiveButton(dialogTips) {
                // Starts the download and runs queueCallback but leaves the dialog open.
                EventBus.getDefault().post(0, "start_download_form_cloud")
                queueCallback?.invoke()
            }
            .setNegativeButton(activity.getString(R.string.cloud_brironor_need_queue_negative_button)) {
                // Opens the queue screen with the same start data and user type, without closing
                // this dialog.
                CloudQueueActivity.start(activity, startData, data, userType)
                GGSMD.needQueueDialogQueueClick(startData.gameId, startData.gameName)
            }
            .setOnDismissListener {
                needQueueDialog = null
                // Posted on every close, whichever way the dialog goes away.
                EventBus.getDefault().post(0, "un_queue_when_tip")
            }
            .build()
            .apply { show(); VdsAgent.showDialog(this) }
            .also {
                needQueueDialog = WeakReference(it)
                GGSMD.needQueueDialogShow(startData.gameId, startData.gameName)
            }
    }

    /** 体验超时下载弹窗 */
    fun showTimeOutDialog(context: Context, data: DataBean?) {
        // Only one timeout dialog at a time; the same flag also suppresses the connection timeout
        // and download tip dialogs.
        if (isTimeOutDialogShowing) {
            return
        }

        val (dialogTips, trackType) = getActionLabelAndType(data)

        log("showTimeOutDialog, text=$dialogTips, trackType=$trackType")

        CommonDialog.Builder(context)
            .setContent(context.getString(R.string.cloud_brironor_time_out_content))
            .setPositiveButton(dialogTips) {
                // The download button keeps the dialog open. The session then ends only through
                // "Cancel", the 30-second auto-close, or another dismissal, each of which posts
                // 5021012.
                GGSMD.timeOutDialogDownloadClick(data?.gameId, data?.gameName, trackType)
                EventBus.getDefault().post(0, "start_download_form_cloud")
                queueCallback?.invoke()
            }
            .setNegativeButton(context.getString(R.string.cloud_brironor_time_out_negative_button)) {
                GGSMD.timeOutDialogCancelClick(data?.gameId, data?.gameName)
                it.dismiss()
            }
            .setOnDismissListener { timeOutDialog = null; EventBus.getDefault().post(5021012, "exit_cloud_brironor") }
            .build()
            .apply { show(); VdsAgent.showDialog(this) }
            .also {
                // Set before the timer is scheduled because the timer compares timeOutDialog
                // against this exact reference object. If this dialog closes and a new one is
                // shown, timeOutDialog holds a new reference, so the old timer does nothing.
                timeOutDialog = WeakReference(it)
                GGSMD.timeOutDialogShow(data?.gameId, data?.gameName)
                // Closes the dialog after 30 seconds even without a tap. Closing fires the dismiss
                // listener, which posts 5021012 to "exit_cloud_brironor", so the session always ends
                // within 30 seconds of this dialog appearing.
                timeOutDialog.let { ref -> TaskUtils.postDelayed({ if (timeOutDialog === ref) dismissTimeOutDialog() }, 30 * 1000L) }
            }
    }

    /** 构建下载弹窗 */
    fun showDownloadTipDialog(activity: Activity, data: DataBean?) {
        if (downloadTipDialog?.get()?.isShowing == true) {
            return
        }

        // A download tip is not stacked on top of the timeout dialog, which already offers the
        // same download button.
        if (isTimeOutDialogShowing) {
            return
        }

        val (dialogTips, trackType) = getActionLabelAndType(data)

        log("showDownloadTipDialog, text=$dialogTips, trackType=$trackType")

        CommonDialog.Builder(activity)
            .setContent(activity.getString(R.string.cloud_brironor_download_tip))
            .setPositiveButton(dialogTips) {
                // The download button keeps the dialog open; only "Cancel" or an outside dismissal
                // closes it.
                GGSMD.downloadTipDialogDownloadClick(data?.gameId, data?.gameName, trackType)
                EventBus.getDefault().post(0, "start_download_form_cloud")
                queueCallback?.invoke()
            }
            .setNegativeButton(activity.getString(R.string.cloud_brironor_download_tip_negative)) {
                GGSMD.downloadTipDialogCancelClick(data?.gameId, data?.gameName)
                it.dismiss()
            }
            .setOnDismissListener { downloadTipDialog = null }
            .build()
            .apply { show(); VdsAgent.showDialog(this) }
            .also {
                downloadTipDialog = WeakReference(it)
                GGSMD.downloadTipDialogShow(data?.gameId, data?.gameName)
            }
    }

    /**
     * 隐藏超时Dialog
     */
    private fun dismissTimeOutDialog() {
        // The reference is cleared right here rather than waiting for the dismiss listener. This
        // way isTimeOutDialogShowing and the timer's identity check see null at once.
        timeOutDialog?.get()?.dismiss()
        timeOutDialog = null
    }

    /** 获取游戏下载按钮文字和对应的埋点类型 */
    fun getActionLabelAndType(data: DataBean?): Pair<String, Int> {
        // Maps the game's state to a label and type. No data gives "下载游戏"/1. An installed package
        // gives "打开游戏"/3, checked before download state. For example, status 2 gives "安装游戏"/2. Any
        // other status, or no download entity at all, falls back to "下载游戏"/1.
        if (data == null) return "下载游戏" to 1
        if (AppLaunchUtils.isAppInstalled(BTApp.getContext(), data.packageName)) {
            return "打开游戏" to 3
        }

        return when (DownloadManager.getInstance().getDownloadEntity(data.gameId)?.status) {
            2 -> "安装游戏" to 2
            3 -> "打开游戏" to 3
            else -> "下载游戏" to 1
        }
    }

    /**
     * True only while a timeout dialog is referenced, not yet collected, and still showing.
     */
    val isTimeOutDialogShowing: Boolean
        get() = timeOutDialog?.get()?.isShowing == true

    /**
     * Prefixes each message so this helper's lines can be told apart in the cloud game log.
     */
    fun log(msg: String) { CloudGameLogger.log("[CloudGameDialogHelper] $msg") }
}
