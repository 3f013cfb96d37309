package com.syvonix.lib.applet.rest.model

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * A payload the store sends encrypted: [encryptInfo] is Base64 of AES/ECB/PKCS5 ciphertext under
 * the MD5 of the store's sdkSecret, holding {"uuid": ..., "data": ...}.
 */
data class EncryptInfo<T>(val encryptInfo: String? = null) {

    /** The decrypted payload, null when it cannot be decrypted or read. */
    fun decryptInfo(secret: String, cls: Class<T>): DecryptInfo<T>? = try {
        val key = MessageDigest.getInstance("MD5").digest(secret.toByteArray())
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"))
        val plain = String(cipher.doFinal(Base64.decode(encryptInfo, Base64.DEFAULT)))
        val json = JsonParser.parseString(plain).asJsonObject
        val uuid = if (json.has("uuid") && !json.get("uuid").isJsonNull) json.get("uuid").asString else null
        DecryptInfo(uuid, json.get("data")?.let { Gson().fromJson(it, cls) })
    } catch (e: Exception) {
        null
    }
}
