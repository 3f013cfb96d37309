/*
 * Shows a full-screen, non-cancellable dialog carrying a mini-game gift code, and reports a
 * popup-view event once its views are set up. The copy button puts the raw code on the clipboard
 * and leaves the dialog open. The download and close buttons both dismiss the dialog and finish
 * the host activity, but only download first opens the game detail screen with tracking data and
 * reports a click.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Activity
import android.os.Bundle
import com.dalsalor.yiyuan.databinding.DialogSmallGameGiftCodeBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.web.SmallGameWebActivity
import lib.base.data.analytics.ClipboardUtils as ClipboardUtil
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil2

class SmallGameGiftCodeDialog(
    private var activity: Activity,
    private var gameId: Int,
    private var giftCode: String
) : BaseFullScreenDialog<DialogSmallGameGiftCodeBinding>(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        matchHeight()
        // Back and outside taps are disabled, so the three buttons are the only way to leave the
        // dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        initViews()
    }

    override fun createBinding(): DialogSmallGameGiftCodeBinding {
        return DialogSmallGameGiftCodeBinding.inflate(layoutInflater)
    }

    private fun initViews() {
        binding.tvGiftCode.text = "礼包码：$giftCode"

        binding.downloadButton.setOnClickListener {
            GameInfoActivity.launch(activity, gameId, true, createTrackData())
            EventReporter.trackWelfarePopupDownloadClick(gameId)
            // Dismissing before finishing keeps the dialog from outliving the window of the
            // activity that is closing.
            dismiss()
            activity.finish()
        }

        binding.copyButton.setOnClickListener {
            ClipboardUtil.copyText(context, giftCode)
            ToastUtil2.showToast("已成功复制到粘贴板")
        }

        binding.closeButton.setOnClickListener {
            dismiss()
            activity.finish()
        }

        EventReporter.trackMiniGameWelfarePopupView(gameId)
    }

    private fun createTrackData(): TrackData {
        // Builds tracking data from two simple class names, the web game screen's first and this
        // dialog's second.
        return TrackData.FACTORY.create(SmallGameWebActivity::class.java.simpleName, SmallGameGiftCodeDialog::class.java.simpleName)
    }
}
