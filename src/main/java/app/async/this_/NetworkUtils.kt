/*
 * Queries and requests cellular connectivity through ConnectivityManager and TelephonyManager.
 * requestCellularNetwork registers a CellularNetworkCallback for a cellular network with internet
 * capability. On Android O and later, the platform's 5000 ms timeout ends the wait. On earlier
 * versions, a posted NetworkTimeoutTask makes the same check after 5 seconds. The other methods
 * only read state and register nothing.
 */
package app.async.this_

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.os.Build
import android.os.Handler
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi

object NetworkUtils {

    /**
     * 判断当前活动网络是否为可用的移动网络
     *
     * :: Note
     * 这个只是知道 ConnectivityManager 提供的网络是 mobile 的
     * 但不能保证这个网络具备访问公网的能力
     */
    fun isMobileNetworkActive(context: Context): Boolean {
        val cm =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info: NetworkInfo?
        info = cm.activeNetworkInfo
        // activeNetworkInfo is null when no network is active, which gives false.
        return info != null && info.isAvailable && info.type == ConnectivityManager.TYPE_MOBILE
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun requestCellularNetwork(context: Context, networkCallback: (Network?) -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val builder = NetworkRequest.Builder()
            builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            val mNetworkRequest = builder.build()
            val cellularNetworkCallback = CellularNetworkCallback(networkCallback, cm = connectivityManager)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // With the timeout argument, the platform calls onUnavailable after 5000 ms if no
                // matching network appears.
                connectivityManager.requestNetwork(mNetworkRequest, cellularNetworkCallback, 5000)
            } else {
                connectivityManager.requestNetwork(mNetworkRequest, cellularNetworkCallback)
                // 低版本不支持超时参数，5 秒后自行检查
                Handler().postDelayed(NetworkTimeoutTask(cellularNetworkCallback, context), 5000)
            }
        } else {
            // Below Lollipop no request is made, and the callback gets null at once.
            networkCallback(null)
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun hasCellularTransport(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Returns true as soon as any known network reports cellular transport, even if it is not
        // the active one.
        for (network in connectivityManager.allNetworks) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true) {
                return true
            }
        }
        return false
    }

    fun isMobileDataEnabled(context: Context): Boolean {
        var isEnabled = false
        try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // With no SIM, data is reported as disabled without checking further.
            if (tm.simState == TelephonyManager.SIM_STATE_ABSENT) {
                return false
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                isEnabled = tm.isDataEnabled
            } else {
                // Before O, the data state is read by reflection; any failure there lands in the
                // catch and leaves the result false.
                val getMobileDataEnabledMethod = tm.javaClass.getDeclaredMethod("getDataEnabled")
                getMobileDataEnabledMethod?.let {
                    isEnabled = it.invoke(tm) as Boolean
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return isEnabled
    }
}
