package app.client.core.ui.welfare.view

import android.content.Intent
import android.widget.TextView
import tsch.stech.qtech.visibility.ApiResponse2

/** Re-apply check (activity/applyAgain): a passed check starts the prepared screen. */
interface ApplyAgainView {
    fun checkAgain(miniAppUrlResult: ApiResponse2, intent: Intent)

    fun checkAgain(miniAppUrlResult: ApiResponse2, intent: Intent, count: TextView?)

    fun showErrMsg(msg: String?)
}
