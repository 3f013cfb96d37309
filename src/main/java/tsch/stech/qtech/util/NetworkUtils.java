/*
 * Reads the active network from ConnectivityManager to tell whether it is Wi-Fi, and to label the
 * connection as "WIFI", "2G", "3G", "4G", "5G", or the no-network label.
 */
package tsch.stech.qtech.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtils {
    //是否为WIFI连接
    public static boolean isWifiConnected(Context context) {
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        // False when no network is active.
        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network info may be null when nothing is connected, and the callers shown
        // here check for that.
        return connectivityManager.getActiveNetworkInfo();
    }

    public static final String getNetworkType( Context context) {
        // The no-network label is kept when no network is connected, and it is also returned for
        // connected types other than Wi-Fi and mobile.
        String strNetworkType = "无网络";
        NetworkInfo info = NetworkUtils.getActiveNetworkInfo(context);
        if (info != null && info.isConnected()) {
            int networkType = info.getType();
            if (networkType == ConnectivityManager.TYPE_WIFI) {
                strNetworkType = "WIFI";
            } else if (networkType == ConnectivityManager.TYPE_MOBILE) {
                // Mobile subtypes map to generations: HSPA+ gives 3G, EDGE gives 2G, LTE gives 4G
                // and NR gives 5G.
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                        strNetworkType = "3G";
                        break;
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_GSM:
                        strNetworkType = "2G";
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                    case TelephonyManager.NETWORK_TYPE_IWLAN:
                    case 19: // LTE_CA
                        strNetworkType = "4G";
                        break;
                    case TelephonyManager.NETWORK_TYPE_NR:
                        strNetworkType = "5G";
                        break;
                    default:
                        // Any subtype not listed above, including an unknown one, is reported as
                        // 3G.
                        strNetworkType = "3G";
                        break;
                }
            }
        }
        return strNetworkType;
    }
}
