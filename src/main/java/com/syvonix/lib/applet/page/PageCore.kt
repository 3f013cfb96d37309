package com.syvonix.lib.applet.page

import android.annotation.SuppressLint
import android.widget.FrameLayout
import com.syvonix.lib.applet.main.FinAppHomeActivity

/**
 * The content of one page: the view its web view and native components sit in, known to the
 * applet's service by its view id.
 */
@SuppressLint("ViewConstructor")
class PageCore(
    val activity: FinAppHomeActivity,
    val page: AppletPage,
    val path: String,
    private val viewId: Int
) : FrameLayout(activity) {

    fun getCurrentViewId(): Int = viewId

    /**
     * The confirm button above the keyboard of a textarea: the service hears it for this page.
     */
    fun onTextAreaConfirm() {
        activity.subscribeHandler("onTextAreaConfirm", "{}", viewId, null)
    }
}
