package core.base.chat.task

import androidx.lifecycle.LifecycleCoroutineScope
import taskflow.core.task.api.FlowTask

/**
 * One of the pop-ups a chat room shows on entry, run in turn by a Flow: first every task looks up
 * what it would show (getNotice), then in order each is told whether an earlier one was shown
 * (setSuppressed / onResult) and gets its turn to show it (onStart, true when shown).
 */
interface ChatTask<T> : FlowTask<T?> {

    /** What the task would show. A task showing fixed content has nothing to look up: it only gets onStop. */
    suspend fun getNotice(scope: LifecycleCoroutineScope): T? {
        onStop(scope)
        return null
    }

    suspend fun onStop(scope: LifecycleCoroutineScope) {}

    /** Shows the notice; true when it was shown, which keeps the later tasks back. */
    suspend fun onStart(scope: LifecycleCoroutineScope, notice: T?): Boolean

    /** isSuppressed: an earlier task was shown. */
    suspend fun setSuppressed(isSuppressed: Boolean) {
        onResult(isSuppressed)
    }

    suspend fun onResult(shown: Boolean) {}

    override suspend fun load(scope: LifecycleCoroutineScope): T? = getNotice(scope)

    override suspend fun prepare(isInterceptor: Boolean) = setSuppressed(isInterceptor)

    override suspend fun intercept(scope: LifecycleCoroutineScope, result: T?): Boolean = onStart(scope, result)
}
