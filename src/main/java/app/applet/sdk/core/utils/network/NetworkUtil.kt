/*
 * Maps the device's active connection to a short network-type string. getNetworkType asks the
 * connectivity service for the active network and its transports, and hands cellular links to
 * cellularType, which sorts the telephony data type into a generation. isNetworkAvailable is built
 * on getNetworkType and treats every result except "none" as available, so "unknown" counts as
 * connected.
 */
package app.applet.sdk.core.utils.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager

/**
 * The device's network as the applet API names it: "wifi", "2g", "3g", "4g", "5g", "none", or
 * "unknown" for a connection of no known kind.
 */
object NetworkUtil {

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = getNetworkType(context) != "none"

    @JvmStatic
    fun getNetworkType(context: Context): String? {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return "unknown"
        // No active network is the only case that yields "none"; a missing service or missing
        // capabilities yields "unknown" instead.
        val network = cm.activeNetwork ?: return "none"
        val capabilities = cm.getNetworkCapabilities(network) ?: return "unknown"
        return when {
            // Wi-Fi is checked first, so a network that has both Wi-Fi and cellular transports
            // reports "wifi".
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> cellularType(context)
            else -> "unknown"
        }
    }

    @Suppress("DEPRECATION")
    private fun cellularType(context: Context): String {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return "unknown"
        // Reading the data type can throw SecurityException, for example without phone-state
        // permission; that case reports "unknown" instead of failing.
        val type = try {
            tm.dataNetworkType
        } catch (e: SecurityException) {
            return "unknown"
        }
        return when (type) {
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN -> "2g"
            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP -> "3g"
            TelephonyManager.NETWORK_TYPE_LTE -> "4g"
            TelephonyManager.NETWORK_TYPE_NR -> "5g"
            else -> "unknown"
        }
    }
}
