package common.base.app.task

import androidx.lifecycle.LifecycleCoroutineScope
import taskflow.core.task.api.FlowTask

/**
 * A start-up flow step in its own words: [checkShouldUpload] is the load, [onFinish] hears
 * whether an earlier step intercepted, and [onStart] runs with the loaded value and answers
 * whether it intercepts the rest.
 */
interface Task<T> : FlowTask<T> {
    suspend fun checkShouldUpload(scope: LifecycleCoroutineScope): T

    suspend fun onStart(scope: LifecycleCoroutineScope, isProdEnv: T?): Boolean

    suspend fun onFinish(shouldUploadApk: Boolean)

    override suspend fun load(scope: LifecycleCoroutineScope): T = checkShouldUpload(scope)

    override suspend fun prepare(isInterceptor: Boolean) = onFinish(isInterceptor)

    override suspend fun intercept(scope: LifecycleCoroutineScope, result: T?): Boolean = onStart(scope, result)
}
