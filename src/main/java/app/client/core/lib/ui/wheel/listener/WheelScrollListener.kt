/*
 * Callbacks marking the start and end of a wheel scroll, each with a position.
 */
package app.client.core.lib.ui.wheel.listener

import com.syvonix.lib.applet.externallib.wheel.WheelView

interface WheelScrollListener {
    fun onScrollingStarted(wv: WheelView, pos: Int)

    fun onScrollingFinished(wv: WheelView, pos: Int)
}
