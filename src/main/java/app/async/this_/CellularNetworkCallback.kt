/*
 * Hands the first cellular network result to callback and then unregisters itself from the
 * ConnectivityManager; responded is null until that happens, false after a network arrives and
 * true after onUnavailable.
 */
package app.async.this_

import android.net.ConnectivityManager
import android.net.Network

class CellularNetworkCallback(
    private val callback: (Network?) -> Unit,
    private val cm: ConnectivityManager
) : ConnectivityManager.NetworkCallback() {

    @Volatile
    var responded: Boolean? = null

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        if (responded == null) {
            responded = false
            callback(network)
            cm.unregisterNetworkCallback(this)
        }
    }

    override fun onUnavailable() {
        super.onUnavailable()
        if (responded == null) {
            responded = true
            callback(null)
            cm.unregisterNetworkCallback(this)
        }
    }
}
