package com.syvonix.lib.applet.main

import android.webkit.ValueCallback

/**
 * Forwards each value, null included, to the platform callback; a null callback drops it.
 */
internal class WebValueCallbackAdapter(private val valueCallback: ValueCallback<String>?) : OnValueCallback<String> {

    override fun onReceiveValue(value: String?) {
        valueCallback?.onReceiveValue(value)
    }
}
