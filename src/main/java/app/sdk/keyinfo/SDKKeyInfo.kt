/*
 * Turns an SDK key string into decoded settings. decodeFrom asks the license service to decode the
 * key, first with decodeKeyBySMx and, if that yields nothing, with decodeKey. It then splits the
 * '&'-separated result into positional fields. The two helper methods read the license level from
 * the resulting instance.
 */
package app.sdk.keyinfo

import com.syvonix.finochat.sdkcore.client.FinoChatSDKCoreClient
import com.syvonix.lib.applet.modules.log.FLog

data class SDKKeyInfo constructor(
    val version: Int?,
    val bundleID: String?,
    val apm: Boolean?,
    val offline: Boolean?,
    val getLicenseConfig: Int?,
    val apiOverride: Boolean?
) {

    fun isLicenseConfigLevel2(): Boolean {
        return this.getLicenseConfig == 2
    }

    fun isLicenseConfigActive(): Boolean {
        val level = this.getLicenseConfig
        // Levels 1 and 2 count as active; null or any other number does not.
        return level == 1 || level == 2
    }

    companion object {
        private const val TAG = "SDKKeyInfo"
        fun decodeFrom(sdkKey: String?): SDKKeyInfo? {
            if (null == sdkKey || sdkKey.isBlank()) {
                return null
            }
            FLog.d(TAG, "decodeFrom sdkKey:$sdkKey")
            val finoLicenseService = FinoChatSDKCoreClient.getInstance().finoLicenseService()
            val sdkKeyLen = sdkKey.length
            var decoded = finoLicenseService.decodeKeyBySMx(sdkKey, sdkKeyLen)
            if (decoded.isNullOrBlank()) {
                decoded = finoLicenseService.decodeKey(sdkKey, sdkKeyLen)
            }
            if (decoded.isNullOrBlank()) {
                FLog.w(TAG, "decodeFrom decoded sdkKey is null!")
                return null
            }
            // 解码结果以 "&" 分隔：version&bundleID&apm&offline&getLicenseConfig&apiOverride
            val sk = decoded.split("&")
            if (sk.isEmpty()) {
                FLog.w(TAG, "decodeFrom decoded sdkKey list is null!")
                return null
            }
            val count = sk.size
            // Version and bundle ID are required. For example, '3&com.app' gives version 3 and
            // leaves apm, offline, license level and apiOverride null.
            if (count < 2){
                FLog.e(TAG,"storeConfig sdkKey is invalid")
                return null
            }
            // toInt throws NumberFormatException on a non-numeric field, and nothing here catches
            // it; the same holds for the license level.
            val version = sk[0].toInt()
            val bundleID = sk[1]
            // A flag is true only for the exact text '1'; any other value that is present gives
            // false.
            val apm = if (count > 2) sk[2] == "1" else null
            val offline = if (count > 3) sk[3] == "1" else null
            val licenseConfig = if (count > 4) sk[4].toInt() else null
            val apiOverride = if (count > 5) sk[5] == "1" else null
            val info =
                SDKKeyInfo(version, bundleID, apm, offline, licenseConfig, apiOverride)
            FLog.d(TAG, "SDKKeyInfo:$info")
            return info
        }
    }
}
