package com.syvonix.lib.applet.interfaces

/** Told when the applet's service (its logic layer) has started and when it is ready. */
interface OnEventListener {
    fun onServiceStart()

    fun onServiceReady()
}
