/*
 * Starts every task's load concurrently inside the lifecycle scope, then walks the tasks in list
 * order, preparing each, awaiting its load and asking whether it intercepts the rest.
 */
package com.dalsalor.yiyuan.flow

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import taskflow.core.task.api.FlowTask

class Flow(private val lifecycleScope: LifecycleCoroutineScope,tasks : List<FlowTask<*>>) {
    private val tasks = tasks as List<FlowTask<Any>>
    fun start() {
        // Uncaught failures here are printed by FlowExceptionHandler.
        lifecycleScope.launch(context = FlowExceptionHandler(CoroutineExceptionHandler)) {
            val deferreds = ArrayList<Deferred<Any>>(tasks.size)
            for (item in tasks) {
                // All loads start before the first await, so they overlap.
                deferreds.add(async {
                    item.load(lifecycleScope)
                })
            }
            var isInterceptor = false
            for ((index, item) in tasks.withIndex()) {
                item.prepare(isInterceptor)
                // once intercepted, the remaining tasks are only notified and their results are not awaited
                if (isInterceptor) {
                    continue
                }
                val disposable = deferreds[index].await()
                // A true result makes prepare receive true for every later task.
                isInterceptor = item.intercept(lifecycleScope, disposable)
            }
        }
    }
}
