/*
 * Creates a new WebViewCookieManager each time it is invoked, for lazy initialisation.
 */
package com.syvonix.lib.applet.tbs

import applet.sdk.core.feature.common.cookie.WebViewCookieManager

internal object TbsCookieManagerFactory : () -> WebViewCookieManager {

    override fun invoke(): WebViewCookieManager {
        return WebViewCookieManager()
    }
}
