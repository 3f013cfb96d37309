package taskflow.core.task.api

import androidx.lifecycle.LifecycleCoroutineScope

/**
 * One step of a [com.dalsalor.yiyuan.flow.Flow]: every step loads at once; then, in list order,
 * each is told whether an earlier step intercepted, and a step not yet intercepted gets its loaded
 * value and answers whether it intercepts the steps after it.
 */
interface FlowTask<T> {
    suspend fun load(scope: LifecycleCoroutineScope): T

    suspend fun prepare(isInterceptor: Boolean)

    suspend fun intercept(scope: LifecycleCoroutineScope, result: T?): Boolean
}
