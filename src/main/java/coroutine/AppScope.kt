package coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The app-wide coroutine scope for work that outlives any screen (background requests and log
 * uploads): IO threads, and one failed job does not cancel the others.
 */
object AppScope {

    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmStatic
    fun get(): CoroutineScope = scope
}
