/*
 * Runs tasks on a cached pool made at first use: threads are added on demand and reused once idle.
 */
package sdk.applet.engine.core.util.helper

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * The runtime's background threads for short tasks.
 */
object TaskExecutor {

    private val executor: ExecutorService by lazy { Executors.newCachedThreadPool() }

    @JvmStatic
    fun submit(task: () -> Unit): Future<Unit> = executor.submit<Unit> { task() }
}
