package com.syvonix.lib.applet.jsengine.timer

import java.util.TimerTask

/**
 * A timer the applet's JS engine set (setTimeout/setInterval): its id, its delay and, for a
 * repeating one, its period, in ms; run() calls the JS side back.
 */
abstract class AppTimerTask(
    private val id: Int,
    private val delay: Long,
    private val period: Long = 0L
) : TimerTask() {

    fun id(): Int = id

    fun delay(): Long = delay

    fun period(): Long = period
}
