package com.syvonix.lib.applet.tbs

/**
 * The answer to a page's alert or confirm, whichever web view engine shows it.
 */
interface JsResult {
    fun cancel()
    fun confirm()
}
