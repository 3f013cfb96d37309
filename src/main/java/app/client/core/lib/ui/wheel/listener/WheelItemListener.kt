/*
 * Callback reporting a wheel's selection move from one index to another.
 */
package app.client.core.lib.ui.wheel.listener

import com.syvonix.lib.applet.externallib.wheel.WheelView

interface WheelItemListener {
    fun onItemChanged(wv: WheelView, oldIndex: Int, newIndex: Int)
}
