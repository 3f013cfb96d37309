package com.syvonix.lib.applet.external.io

import android.util.Base64

/**
 * Binary data passed between the applet's JS side (as Base64 text) and native code (as bytes).
 */
class BinaryData(val bytes: ByteArray) {

    fun getBase64(): String = Base64.encodeToString(bytes, Base64.NO_WRAP)

    companion object {
        @JvmStatic
        fun fromBase64(base64: String): BinaryData = BinaryData(Base64.decode(base64, Base64.DEFAULT))
    }
}
