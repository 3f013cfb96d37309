package app.core.main.utils

import android.os.SystemClock

/**
 * The stay limit of an H5 game's chat room: [update] gives the time left and whether it runs.
 * A paused timer keeps what is left; a running one counts it down from the update.
 */
class H5GameTimer private constructor() {

    private var remaining = 0L
    private var running = false
    private var startedAt = 0L

    fun update(remainingMillis: Long, running: Boolean, paused: Boolean) {
        this.remaining = remainingMillis.coerceAtLeast(0L)
        this.running = running && !paused
        startedAt = SystemClock.elapsedRealtime()
    }

    /** Milliseconds left now. */
    fun remaining(): Long =
        if (running) (remaining - (SystemClock.elapsedRealtime() - startedAt)).coerceAtLeast(0L) else remaining

    companion object {
        private val sInstance by lazy { H5GameTimer() }

        @JvmStatic
        fun getInstance(): H5GameTimer = sInstance
    }
}
