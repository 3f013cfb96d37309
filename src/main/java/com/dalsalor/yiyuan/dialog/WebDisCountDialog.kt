package com.dalsalor.yiyuan.dialog

import android.app.Activity
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData

/** The discount game's page, opened in the web dialog from the home feed. */
object WebDisCountDialog {
    @JvmStatic
    fun open(activity: Activity?, url: String?, trackData: TrackData?) {
        if (activity == null || url.isNullOrEmpty()) return
        WebDialog.show(activity, url, "0", "", trackData)
    }
}
