/*
 * Builds digest keys from an event name plus details of a call. The parts are joined with commas,
 * and the resulting string goes to the license service's messageDigest. The variants differ only
 * in what they append: JSON parameter key names, receipt ids, a keyword, or an object's hash code.
 */
package com.syvonix.lib.applet.license.digest

import com.syvonix.finochat.sdkcore.client.FinoChatSDKCoreClient
import com.syvonix.finochat.sdkcore.client.IFinoLicenseService
import org.json.JSONObject

object LicenseHasher {

    /**
     * Resolved from the SDK core client on the first digest, so that client must be available by
     * then.
     */
    private val service: IFinoLicenseService by lazy { FinoChatSDKCoreClient.getInstance().finoLicenseService() }

    fun buildKeyWithId(event: String, parameters: String?, id: Int) =
        buildKeyWithIds(event, parameters, intArrayOf(id))

    fun buildKeyWithIds(event: String, parameters: String?, receiptIds: IntArray?): String {
        val sb = StringBuilder()
        sb.append(event)
        if (parameters != null) {
            // Only key names are appended, not values, so calls with the same keys but different
            // values give the same key; malformed JSON makes the JSONObject constructor throw
            // JSONException.
            val params = JSONObject(parameters)
            val keys = params.keys()
            while (keys.hasNext()) {
                sb.append(",").append(keys.next())
            }
        }
        if (receiptIds != null) {
            // Each id is narrowed with toShort, so ids that differ only above the low 16 bits
            // produce the same text: 65537 becomes 1.
            receiptIds.forEach { id ->
                sb.append(",").append(id.toShort())
            }
        }

        return digest(sb.toString())
    }

    fun buildKeyWithParams(event: String, parameters: String?, keyword: String?): String {
        val sb = StringBuilder()
        sb.append(event)
        if (parameters != null) {
            val params = JSONObject(parameters)
            val keys = params.keys()
            while (keys.hasNext()) {
                sb.append(",").append(keys.next())
            }
        }
        if (keyword != null) {
            sb.append(",").append(keyword)
        }

        return digest(sb.toString())
    }

    fun buildKeyWithObject(event: String, obj: Any?): String {
        val sb = StringBuilder()
        sb.append(event)
        if (obj != null) {
            // Uses hashCode, so objects with equal hash codes give identical keys.
            sb.append(",").append(obj.hashCode())
        }

        return digest(sb.toString())
    }

    fun digest(content: String): String {
        return service.messageDigest(content)
    }
}
