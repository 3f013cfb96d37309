/*
 * Keeps the WorkerHost objects of one FinAppHomeActivity, keyed by worker id. getInstance returns
 * the single registry that FinAppHomeActivityScope holds for that activity, creating it on first
 * use. Hosts are created lazily per id, and removeHost and clearHosts destroy each WebView before
 * dropping the entry.
 */
package com.syvonix.lib.applet.api.worker

import android.util.LongSparseArray
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.utils.FinAppHomeActivityScope

internal class WorkerHostRegistry private constructor(
    private val activity: FinAppHomeActivity
) {

    companion object {
        val miniAppScope by lazy { FinAppHomeActivityScope<WorkerHostRegistry>() }

        fun getInstance(activity: FinAppHomeActivity): WorkerHostRegistry =
            miniAppScope.getOrCreate(activity) { WorkerHostRegistry(it) }
    }

    private val hosts = LongSparseArray<WorkerHost>()

    /**
     * Tears down each host's WebView, then forgets the hosts.
     */
    fun clearHosts() {
        for (i in 0 until hosts.size()) hosts.valueAt(i).destroy()
        hosts.clear()
    }

    fun getHost(workerId: Long): WorkerHost? {
        return hosts[workerId]
    }

    fun getOrCreateHost(workerId: Long, source: String, callback: WorkerHost.Callback): WorkerHost {
        // An existing host is returned as is, and the source and callback given here are then
        // ignored.
        return hosts[workerId] ?: WorkerHost(activity, workerId, source, callback).also {
            hosts.put(workerId, it)
        }
    }

    fun removeHost(workerId: Long) {
        // An unknown id makes both calls no-ops.
        hosts[workerId]?.destroy()
        hosts.remove(workerId)
    }
}
