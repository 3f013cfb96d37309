package com.syvonix.lib.applet.main

import runtime.applet.host.core.aidl.BitmapCallback

/**
 * Captures the page, or the whole page when asked, and hands the bitmap to the server's callback.
 */
internal class ToggleCallbackRunnable(
    private val owner: AppAidlCallback,
    private val snapShotWholePage: Boolean,
    private val callback: BitmapCallback
) : Runnable {

    override fun run() {
        owner.activity.capturePicture(snapShotWholePage, BitmapCallbackLambda(callback))
    }
}
