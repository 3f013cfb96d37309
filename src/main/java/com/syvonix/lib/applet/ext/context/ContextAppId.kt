package com.syvonix.lib.applet.ext.context

import android.content.Context
import android.content.ContextWrapper
import com.syvonix.lib.applet.main.FinAppBaseActivity

/** The appId of the applet whose screen this context is (or wraps), "" outside an applet screen. */
fun Context.getAppId(): String {
    var c: Context? = this
    while (c is ContextWrapper) {
        if (c is FinAppBaseActivity) return c.getAppId()
        c = c.baseContext
    }
    return ""
}
