package com.syvonix.lib.applet.utils

import com.syvonix.lib.applet.client.FinAppInfo

object FinAppUtils {

    /**
     * The Referer of an applet's network calls: the applet's id and version, e.g.
     * "https://app7.applet/1.0.2/page-frame.html".
     */
    fun referer(finAppInfo: FinAppInfo): String =
        "https://${finAppInfo.appId}.applet/${finAppInfo.appVersion ?: "0"}/page-frame.html"
}
