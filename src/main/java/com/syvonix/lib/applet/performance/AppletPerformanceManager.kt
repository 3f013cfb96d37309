/*
 * Forwards performance calls for appId to the applet process as JSON messages. addPerformance,
 * traceEventStart and traceEventEnd serialise the entry with gSon and pass it to
 * sendPerformanceEvent under a type tag of "", "start" or "end". No entries are kept here: the
 * synchronous list is always empty, and the callback variant fetches and deserialises the list
 * from the applet process. Listeners are held locally and only hear what dispatchPerformance is
 * given.
 */
package com.syvonix.lib.applet.performance

import com.syvonix.lib.applet.aidl.IResultCallback
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.client.FinAppProcessClient
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.sdk.api.IAppletPerformanceManager
import com.syvonix.lib.applet.sdk.api.IAppletPerformanceManager.PerformanceListener
import com.syvonix.lib.applet.sdk.model.Performance
import com.google.gson.reflect.TypeToken
import java.util.concurrent.CopyOnWriteArrayList

internal class AppletPerformanceManager(val appId: String) : IAppletPerformanceManager {

    companion object {
        private const val TAG = "MainPerformance"
    }

    /**
     * Filled only by addPerformanceListener and read only by dispatchPerformance; the send methods
     * never touch it.
     */
    private val listeners = CopyOnWriteArrayList<Pair<List<String>, PerformanceListener>>()

    override fun addPerformance(performance: Performance) {
        val json = gSon.toJson(performance)
        // The trailing block only logs an error, so the entry is dropped when that path is taken.
        FinAppProcessClient.invokeInAppletProcess(appId, { finAppProcess ->
            FinAppProcessClient.sendPerformanceEvent(finAppProcess, "", json)
        }) {
            FLog.e(TAG, "traceEvent no process")
        }
    }

    override fun addPerformanceListener(
        entryTypes: List<String>,
        performanceListener: PerformanceListener
    ) {
        listeners.add(entryTypes to performanceListener)
    }

    override fun getPerformanceList(): List<Performance> {
        // Entries live in the applet process, so this synchronous variant has nothing to return;
        // the callback variant fetches them.
        return emptyList()
    }

    override fun removePerformanceListener(performanceListener: PerformanceListener) {
        listeners.removeAll { it.second == performanceListener }
    }

    // Notifies the listeners registered for the performance's entry type.
    fun dispatchPerformance(performance: Performance) {
        // addPerformance does not call this, so listeners only see entries handed to this method
        // directly.
        listeners.forEach { pair ->
            if (pair.first.contains(performance.entryType)) {
                pair.second.onPerformanceEvents(listOf(performance))
            }
        }
    }

    override fun traceEventEnd(performance: Performance) {
        val json = gSon.toJson(performance)
        // Only the "end" tag differs from traceEventStart; the whole entry is sent as it is.
        FinAppProcessClient.invokeInAppletProcess(appId, { finAppProcess ->
            FinAppProcessClient.sendPerformanceEvent(finAppProcess, "end", json)
        }) {
            FLog.e(TAG, "traceEventEnd no process")
        }
    }

    override fun traceEventStart(performance: Performance) {
        val json = gSon.toJson(performance)
        FinAppProcessClient.invokeInAppletProcess(appId, { finAppProcess ->
            FinAppProcessClient.sendPerformanceEvent(finAppProcess, "start", json)
        }) {
            FLog.e(TAG, "traceEventStart no process")
        }
    }

    override fun getPerformanceList(callback: FinCallback<List<Performance>>) {
        FinAppProcessClient.invokeInAppletProcess(appId, { finAppProcess ->
            FinAppProcessClient.getPerformanceList(finAppProcess, object : IResultCallback.Stub() {
                // A cancelled request leaves the caller's callback without any reply.
                override fun onCancel() {
                }

                override fun onError(code: Int, message: String?) {
                    callback.onError(code, message)
                }

                override fun onSuccess(result: String) {
                    // The TypeToken keeps the List<Performance> element type, which erasure would
                    // otherwise lose, so Gson builds Performance objects.
                    val list: List<Performance> = gSon.fromJson(result, object : TypeToken<List<Performance>>() {}.type)
                    callback.onSuccess(list)
                }

            })
        }) {
            // Without an applet process the caller gets code -1 rather than an empty list.
            callback.onError(-1, "no applet process")
        }
    }
}
