/*
 * Runs a command repeatedly at a fixed rate and stops after a given number of runs, optionally
 * delivering the command and a completion callback to the main thread. Each call gets its own
 * counter and, by default, its own single-thread executor; the returned executor lets the caller
 * stop early.
 */
package app.async.this_

import com.syvonix.lib.applet.utils.MainThreadHelper
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

object TaskScheduler {
    /**
     * One instance per schedule, holding the shared counter that numbers each run.
     */
    private class RepeatingRunnable(
        private val counter: AtomicLong,
        private val postToMain: Boolean,
        private val command: (Long, ScheduledExecutorService) -> Unit,
        private val executor: ScheduledExecutorService,
        private val count: Long,
        private val callback: (() -> Unit)?
    ) : Runnable {
        override fun run() {
            // Incremented before the command runs, so the first call sees 1; with count 3, the
            // third run shuts the executor down.
            counter.incrementAndGet()
            if (postToMain) {
                MainThreadHelper.getHandler().post(object : Runnable {
                    override fun run() {
                        command.invoke(counter.get(), executor)
                    }
                })
            } else {
                command.invoke(counter.get(), executor)
            }
            // A count below 1 stops after the first run, because the counter is already 1;
            // shutdown cancels the remaining periodic runs.
            if (counter.get() >= count) {
                executor.shutdown()
                // The callback is delivered on the same thread choice as the command: posted to
                // the main handler, or run inline on the executor thread.
                callback?.let {
                    if (postToMain) {
                        MainThreadHelper.getHandler().post(object : Runnable {
                            override fun run() {
                                it.invoke()
                            }
                        })
                    } else {
                        it.invoke()
                    }
                }
            }
        }
    }

    fun scheduleAtFixedRate(
        command: (Long, ScheduledExecutorService) -> Unit,
        callback: (() -> Unit)?,
        count: Long,
        initialDelay: Long,
        period: Long,
        unit: TimeUnit = TimeUnit.MILLISECONDS,
        postToMain: Boolean = false,
        executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    ): ScheduledExecutorService {
        // A fresh counter per call, so two schedules sharing an executor still count separately.
        val counter = AtomicLong(0)
        executor.scheduleAtFixedRate(
            RepeatingRunnable(counter, postToMain, command, executor, count, callback),
            initialDelay,
            period,
            unit
        )
        // Returned so the caller can shut it down before count runs complete.
        return executor
    }
}
