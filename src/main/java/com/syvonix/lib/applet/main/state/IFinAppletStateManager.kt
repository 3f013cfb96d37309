package com.syvonix.lib.applet.main.state

import com.syvonix.lib.applet.model.Error
import sdk.engine.core.app.main.state.AppletState

/**
 * The states one host screen's applet moves through, as its loader drives them.
 */
interface IFinAppletStateManager {

    /** The state shown now; null before the first one. */
    fun getCurrentState(): AppletState?

    fun showError(error: Error, autoRetry: Boolean)

    fun showContent(startType: String = "cold_start", pagePath: String = "")

    fun setLoading(loading: Boolean, failed: Boolean = false)

    fun onEvent(event: String)

    /** A launch step of the page at [pagePath]. */
    fun onEvent(event: String, pagePath: String)
}
