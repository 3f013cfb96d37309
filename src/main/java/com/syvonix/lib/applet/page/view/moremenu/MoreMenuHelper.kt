package com.syvonix.lib.applet.page.view.moremenu

import android.os.Bundle
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject

/**
 * The actions of the applet's more menu that buttons can trigger too.
 */
object MoreMenuHelper {

    /**
     * Forwarding asks the applet's service for the share content of the current page
     * (onShareAppMessage), naming where the forward came from ("menu" or "button").
     */
    fun invokeForwardMenuAction(activity: FinAppHomeActivity, title: String?, imageUrl: String?, path: String?, from: String) {
        val params = JSONObject().put("from", from)
        title?.let { params.put("title", it) }
        imageUrl?.let { params.put("imageUrl", it) }
        path?.let { params.put("path", it) }
        activity.notifyServiceSubscribeHandler("onShareAppMessage", params.toString(), 0)
    }

    /**
     * Feedback goes to the host's feedback page with the applet's id, title and current page.
     */
    fun goToFeedbackPage(activity: FinAppHomeActivity, open: (Bundle) -> Unit) {
        open(Bundle().apply {
            putString("appId", activity.getAppId())
            putString("appTitle", activity.mFinAppInfo.appTitle)
            putString("pagePath", activity.currentPage?.pagePath)
        })
    }
}
