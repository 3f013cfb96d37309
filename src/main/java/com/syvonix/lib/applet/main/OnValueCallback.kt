package com.syvonix.lib.applet.main

/**
 * Receives one value, possibly null; the screen's *Compat hooks take it in place of the platform
 * ValueCallback.
 */
interface OnValueCallback<T> {

    fun onReceiveValue(value: T?)
}
