/*
 * Collapses concurrent requests that share a key so that only the first one actually runs.
 * canReqNow queues every request under its key and lets it run only when that queue was empty. On
 * success the whole queue is dropped and every waiting callback receives the same result. On
 * failure only the failed request is removed, and the next queued one is handed to the action to
 * run. The map is guarded by synchronized(this), while callbacks run outside the lock.
 */
package com.syvonix.lib.applet.request.dedup

import app.net.request.FinRequest
import com.syvonix.lib.applet.modules.log.FLog

class FinRequestManager<T> {

    /**
     * Maps each key to the requests waiting on it; the first entry is the one in flight.
     */
    private val finRequestCache: HashMap<String, MutableList<FinRequest<T>>> by lazy { HashMap<String, MutableList<FinRequest<T>>>() }

    fun onRequestWithoutDuplicateSuccess(finRequest: FinRequest<T>, result: T, delayForExecuteOnSuccess: Long = 0) {
        FLog.d(Marker.TAG, "onRequestWithoutDuplicateSuccess finRequest : $finRequest")
        val finRequests: MutableList<FinRequest<T>>?
        val key = finRequest.key
        synchronized(this) {
            finRequests = finRequestCache[key]
            FLog.d(Marker.TAG, "onRequestWithoutDuplicateSuccess finRequests : $finRequests")
            // The detached list is kept in finRequests so its callbacks can still run after the
            // lock is released.
            if (finRequests.isNullOrEmpty().not()) {
                finRequests?.remove(finRequest)
            }
            finRequestCache.remove(key)
            FLog.d(Marker.TAG, "onRequestWithoutDuplicateSuccess finRequestCache : $finRequestCache")
        }
        // The finished request was removed from the list above, so the loop below does not call it
        // a second time.
        finRequest.callback?.onSuccess(result)
        finRequests?.let {
            for (req in it) {
                req.callback?.onSuccess(result)
                // Sleeps the calling thread after each waiting callback, including the last one.
                if (delayForExecuteOnSuccess > 0) {
                    try {
                        Thread.sleep(delayForExecuteOnSuccess)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            it.clear()
        }
    }

    fun onRequestWithoutDuplicateFailure(code: Int, error: String, finRequest: FinRequest<T>, action: (FinRequest<T>) -> Unit) {
        FLog.d(Marker.TAG, "onRequestWithoutDuplicateFailure finRequest : $finRequest")
        val key = finRequest.key
        var nextFinRequest: FinRequest<T>? = null
        synchronized(this) {
            val finRequests = finRequestCache[key]
            FLog.d(Marker.TAG, "onRequestWithoutDuplicateFailure finRequests : $finRequests")
            if (finRequests.isNullOrEmpty().not()) {
                finRequests?.remove(finRequest)
            }
            if (finRequests.isNullOrEmpty()) {
                finRequestCache.remove(key)
            } else {
                // The next request stays in the list as the new in-flight entry, so its own
                // success or failure later finds the remaining queue.
                nextFinRequest = finRequests?.get(0)
                FLog.d(Marker.TAG, "onRequestWithoutDuplicateFailure nextFinRequest : $nextFinRequest")
            }
        }
        finRequest.callback?.onError(code, error)
        nextFinRequest?.let(action)
    }

    fun requestWithoutDuplicate(finRequest: FinRequest<T>, request: () -> Unit) {
        // For example, the first request for key A finds an empty list and runs; a second request
        // for A finds one pending, is only queued, and waits for the first request's result.
        if (canReqNow(finRequest)) {
            request()
        }
    }

    private fun canReqNow(finRequest: FinRequest<T>): Boolean {
        val key = finRequest.key
        var hasPending = false
        synchronized(this) {
            val finRequests = finRequestCache.getOrPut(key, {
                mutableListOf()
            })
            hasPending = finRequests.isNotEmpty()
            finRequests.add(finRequest)
            FLog.d(Marker.TAG, "requestWithoutDuplicate ${finRequest.key}, $hasPending, $finRequests")
        }
        return !hasPending
    }

    private companion object Marker {

        private const val TAG = "FinRequestManager"
    }
}
