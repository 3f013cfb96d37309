/*
 * Runs after a timeout and reports onUnavailable when no network has cellular transport and the
 * callback has not answered yet.
 */
package app.async.this_

import android.content.Context

class NetworkTimeoutTask(
    private val callback: CellularNetworkCallback,
    private val context: Context
) : Runnable {
    override fun run() {
        // 超时后仍无蜂窝网络且尚未回调，则按不可用处理
        if (!NetworkUtils.hasCellularTransport(context) && callback.responded == null) {
            callback.onUnavailable()
        }
    }
}
