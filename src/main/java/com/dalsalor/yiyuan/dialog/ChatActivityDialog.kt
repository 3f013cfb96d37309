/*
 * Shows a non-cancelable prompt in chat asking the user to download or reserve a game before
 * joining an activity. onCreate sizes the window, builds the message, wires the three tap targets,
 * reports a popup view event, and also reports a game exposure event when isDownload is true.
 * Confirm queues a download (download mode only), passes data to onConfirm and dismisses. The
 * other two taps either report a click and close, or close and open the game detail screen. Room
 * id and name are read from NimManager each time an event or track data is built.
 */
package com.dalsalor.yiyuan.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.bean.classifyGame.GetImGameDetailBean
import com.dalsalor.yiyuan.databinding.DialogChatActivityBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.norteria.yiyuan.R
import tsch.stech.qtech.for_.download.DownloadManager2
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil

/**
 * isDownload selects both the wording ("下载" or "预约") and whether confirming queues a download;
 * onConfirm may be null and is then skipped.
 */
class ChatActivityDialog(val activity: AppCompatActivity, val data: GetImGameDetailBean, val isDownload: Boolean, val onConfirm: ((GetImGameDetailBean)->Unit)?): BaseFullScreenDialog<DialogChatActivityBinding>(activity) {

    override fun createBinding(): DialogChatActivityBinding {
        return DialogChatActivityBinding.inflate(layoutInflater)
    }

    fun setupWindowSize() {
        // 对话框宽度为屏幕宽度减去 70dp，并居中显示
        window?.attributes = window?.attributes?.apply {
            // For example, on a 1080px-wide screen where 70dp converts to 210px, the dialog is
            // 870px wide.
            width = DimenUtils.getScreenWidth(activity) - DimenUtils.dpToPx(70, activity)
            gravity = Gravity.CENTER
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do nothing, so only the three tap targets close the
        // dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setupWindowSize()
        setupMessage()
        setupClickListeners()
        EventReporter.reportShortcutBarPopupView(NimManager.getInstance().roomId,
            NimManager.getInstance().roomName,
            data.activityName ?: "")

        if (isDownload){
            EventReporter.track2(
                "new_gameload_game_view",
                createTrackData().toGameJson(data.gameId?.toString(),data.gameName,data.gameOs?.toString()),
                "新游戏下载安装-游戏曝光"
            )
        }
    }

    fun startDownload(){
        // A missing gameId becomes 0; the other fields are copied from the bean unchanged.
        val entity = DownloadEntity().apply {
            gameId = data.gameId ?: 0
            url = data.downloadUrl
            icon = data.gameIcon
            md5 = data.md5code
            packageName = data.packageName
            gameName = data.gameName
            status = 0
        }
        DownloadManager2.getInstance(activity).addTask(entity)
        ToastUtil.show("${data.gameName} 开始下载")
    }

    fun setupMessage() {
        val action = if (isDownload) "下载" else "预约"
        val fullString = "$action【${data.gameName}】后，才可以参与喔。是否立即$action？"
        val spannableString = SpannableString(fullString)

        // 设置游戏名称的颜色
        val gameNameColor = ContextCompat.getColor(activity, R.color.color_8a8a8f)
        // The span covers the brackets and the name: with action "下载" (length 2) and gameName
        // "ABC", the span starts at 2 and ends at 2 + 5 = 7.
        val startGameNameIndex = action.length
        val endGameNameIndex = (action + "【${data.gameName}】").length
        spannableString.setSpan(
            ForegroundColorSpan(gameNameColor),
            startGameNameIndex,
            endGameNameIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.messageText.text = spannableString
        // The confirm button repeats the same verb as the message.
        binding.sendText.text = action
    }

    fun setupClickListeners() {
        // The cancel view opens the game detail screen, and the title view reports a click and
        // closes.
        binding.cancelText.setOnClickListener { onDetailClick(it) }
        binding.titleText.setOnClickListener { onReportClick(it)}
        // 确定
        binding.sendText.setOnClickListener { onConfirmClick(it) }
    }

    /**
     * A new TrackData is built on each call, so it carries the current room name and id.
     */
    fun createTrackData():TrackData{
        return TrackData.create()
            .withName(NimManager.getInstance().roomName)
            .withId(NimManager.getInstance().roomId)
    }

    /**
     * 确认
     */
    private fun onConfirmClick(view: View) {

        if (isDownload){
            // 游戏下载
           startDownload()
        }

        // The callback runs in both modes; in reservation mode it is the only effect besides
        // closing.
        onConfirm?.invoke(data)
        dismiss()
    }

    /**
     * 上报弹窗点击后关闭
     */
    private fun onReportClick(view: View){
        // The click is always reported as not a reservation, and a missing gameId is sent as "0".
        val isReserve = false
        EventReporter.reportShortcutBarPopupClick(NimManager.getInstance().roomId,
            NimManager.getInstance().roomName,
            data.activityName ?:  "",
            isReserve,
            data.gameId?.toString() ?: "0",
            null)
        dismiss()
    }

    /**
     * 打开游戏详情
     */
    private fun onDetailClick(view: View){
        // The dialog closes first; the detail screen is started from the activity, so it does not
        // depend on the dialog staying open.
        dismiss()
        GameInfoActivity.start(activity, data.gameId?:0, createTrackData())
        EventReporter.reportShortcutBarGameClick(NimManager.getInstance().roomId,
            NimManager.getInstance().roomName,
            data.activityName ?: "",
            data.gameId?.toString() ?: "0")
    }
}
