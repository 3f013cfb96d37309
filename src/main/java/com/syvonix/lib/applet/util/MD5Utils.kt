package com.syvonix.lib.applet.util

import java.security.MessageDigest

object MD5Utils {

    /** The MD5 of the text's UTF-8 bytes in lowercase hex; a null text counts as empty. */
    @JvmStatic
    fun getMD5String(text: String?): String = MessageDigest.getInstance("MD5")
        .digest(text.orEmpty().toByteArray())
        .joinToString("") { "%02x".format(it) }
}
