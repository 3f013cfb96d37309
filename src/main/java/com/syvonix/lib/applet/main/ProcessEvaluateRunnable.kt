package com.syvonix.lib.applet.main

/**
 * Hands a service event the server sends on to the screen.
 */
internal class ProcessEvaluateRunnable(
    private val owner: AppAidlCallback,
    private val eventId: String,
    private val data: String
) : Runnable {

    override fun run() {
        owner.activity.reportEvent(eventId, data)
    }
}
