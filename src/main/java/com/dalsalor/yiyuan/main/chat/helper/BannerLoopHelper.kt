/*
 * Drives a repeating tick: start launches a loop on Dispatchers.Default that waits intervalMillis,
 * then on the main thread calls the registered observer unless updateLastShownTime ran under 500
 * ms earlier. The running flag gates both the loop and each tick.
 */
package com.dalsalor.yiyuan.main.chat.helper

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BannerLoopHelper(val lifecycleScope: CoroutineScope) {

    private var job: Job? = null
    var running = AtomicBoolean(false)
        private set
    /**
     * Read before each delay, so a new value applies from the next wait.
     */
    private var intervalMillis: Long = 3000L
    private var lastShownTime = 0L

    fun setInterval(intervalMillis1: Long) {
        this.intervalMillis = intervalMillis1
    }

    fun updateLastShownTime() {
        this.lastShownTime = System.currentTimeMillis()
    }

    private var observer: (()->Unit)? = null;

    fun observer(observer: ()->Unit){
        this.observer = observer
    }

    fun start() {
        if (running.get()) return
        running.set(true)
        job?.cancel()
        job = lifecycleScope.launch(Dispatchers.Default) {
            while (lifecycleScope.isActive && running.get()) {
                delay(intervalMillis)
                // Checked again after the delay so that a stop during the wait fires no further
                // tick.
                if (running.get()) {
                    withContext(Dispatchers.Main) {
                        // skip this tick if the last update was less than 500 ms ago
                        if (System.currentTimeMillis() - lastShownTime < 500) return@withContext
                        observer?.invoke()
                    }
                }
            }
        }
    }

    /**
     * Only clears the flag: the loop ends after its current delay, and start can launch a new one.
     */
    fun markStopped() {
        running.set(false)
    }

    fun stop() {
        running.set(false)
        job?.cancel()
    }

    companion object

}
