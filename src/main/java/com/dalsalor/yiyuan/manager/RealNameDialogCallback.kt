/*
 * Handles the confirm button of a real-name prompt dialog. An empty url opens identity
 * verification; any other url opens in a web page along with the manager's tracking data. Cancel
 * does nothing.
 */
package com.dalsalor.yiyuan.manager

import android.app.Activity
import android.text.TextUtils

import com.dalsalor.yiyuan.dialog.OKDialog.OkCallback
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.user.activity.VerifyIDActivity
import com.dalsalor.yiyuan.main.web.WebActivity

/**
 * 确认后无链接则进入实名认证，否则打开网页
 */
internal class RealNameDialogCallback(private val url: String, private val activity: Activity, private val manager: NimManager) : OkCallback {
    override fun onCancel() {
    }

    override fun onConfirm() {
        // TextUtils.isEmpty counts an empty string as no link.
        if (TextUtils.isEmpty(url)) {
            VerifyIDActivity.jump(activity, 1);
        } else {
            // Tracking data is read when the user confirms, not when the callback is built.
            val data: TrackData = manager.trackData
            WebActivity.jump(activity, url, data)
        }
    }

}
