package com.syvonix.lib.applet.tbs

import com.syvonix.lib.applet.modules.webview.WebViewCookieManager

internal object TbsCookieManagerFactory : () -> WebViewCookieManager {

    override fun invoke(): WebViewCookieManager {
        return WebViewCookieManager()
    }
}
