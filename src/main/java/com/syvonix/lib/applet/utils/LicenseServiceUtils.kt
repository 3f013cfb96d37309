/*
 * Forwards SM2 key lookup, SM2 decoding and SHA-256 digest calls to the license service of the
 * shared SDK core client and returns its results directly.
 */
package com.syvonix.lib.applet.utils

import com.syvonix.finochat.sdkcore.client.FinoChatSDKCoreClient

object LicenseServiceUtils {

    fun getSM2Key(): Map<String, String> {
        return FinoChatSDKCoreClient.getInstance().finoLicenseService().sM2Key
    }

    fun decodeBySM2(data: String, base64PrivateKey: String): String? {
        return FinoChatSDKCoreClient.getInstance().finoLicenseService().decodeBySM2(data, base64PrivateKey)
    }

    fun messageDigestSha256(data: String): String {
        return FinoChatSDKCoreClient.getInstance().finoLicenseService().messageDigestSha256(data)
    }
}
