/*
 * Signs request parameters by joining them with &, appending the SDK secret, hashing the string
 * and uppercasing the result.
 */
package app.net

import app.util.digest
import com.syvonix.finochat.sdkcore.client.FinoChatSDKCoreClient
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.modules.common.gSon
import java.util.Locale

fun sign(sdkSecret: String, encryptionType: String, vararg params: String): String {
    var signStr = params.joinToString("&")
    // For params a=1 and b=2 with secret S, the string signed is a=1&b=2&secret=S.
    if (signStr.contains("&secret=").not()) {
        signStr += "&secret=$sdkSecret"
    }
    // Only an exact "SM" selects the license service digest; any other cryptType uses
    // String.digest.
    val sign = if (encryptionType == "SM") {
        FinoChatSDKCoreClient.getInstance().finoLicenseService().messageDigest(signStr)
    } else {
        signStr.digest()
    }
    return sign.uppercase(Locale.getDefault())
}

fun signWithConfig(finAppStoreConfigJson: String, vararg params: String): String {
    val finAppStoreConfig = gSon.fromJson(finAppStoreConfigJson, FinStoreConfig::class.java)
    return sign(finAppStoreConfig.sdkSecret, finAppStoreConfig.cryptType, *params)
}
