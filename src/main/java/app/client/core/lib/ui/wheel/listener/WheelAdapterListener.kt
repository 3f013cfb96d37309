/*
 * Callback raised when an adapter is bound to a wheel, with the wheel and an index.
 */
package app.client.core.lib.ui.wheel.listener

import app.client.core.lib.ui.wheel.adapter.WheelAdapter
import com.syvonix.lib.applet.externallib.wheel.WheelView

interface WheelAdapterListener {
    fun onAdapterBound(wv: WheelView, adapter: WheelAdapter<*>, index: Int)
}
