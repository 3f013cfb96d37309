package com.syvonix.lib.applet.kit.ext

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * An archive password as the store sends it (Base64 of AES/ECB/PKCS5 under [key]) in plain form;
 * null when there is none or it cannot be decrypted.
 */
fun String?.decryptPassword(key: String): String? {
    if (this.isNullOrEmpty()) return null
    return try {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"))
        String(cipher.doFinal(Base64.decode(this, Base64.DEFAULT)))
    } catch (e: Exception) {
        null
    }
}
