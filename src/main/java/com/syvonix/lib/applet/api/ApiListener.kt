package com.syvonix.lib.applet.api

import com.syvonix.lib.applet.main.FinAppContext

/**
 * What a JS API module may ask of the applet hosting it.
 */
interface ApiListener {

    val appContext: FinAppContext
}
