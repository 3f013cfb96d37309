/*
 * Decides whether the X5 WebView is usable. The class must load, and a throwaway WebView must
 * return a non-null x5WebViewExtension.
 */
package dralavio

import android.content.Context

import com.syvonix.lib.applet.modules.log.FLog
import com.tencent.smtt.sdk.WebView

internal class TbsChecker {
    val hasX5Class: Boolean
        get() {
            try {
                // Class.forName throws when the class is absent, which yields false.
                Class.forName("com.tencent.smtt.sdk.WebView")
            } catch (e: Exception) {
                return false
            }
            return true
        }

    fun canUseTbs(context: Context): Boolean {
        if(!hasX5Class) {
            return false
        }
        val webView = WebView(context)
        val extensions = webView.x5WebViewExtension
        // The probe view is destroyed before the check, so it is not kept.
        webView.destroy()
        if (extensions == null) {
            return false
        } else {
            FLog.d(TAG, "canUseTbs")
            return true
        }
    }

    companion object {
        private const val TAG = "TbsChecker"
    }
}
