package app.lib.core.common.util

import java.security.MessageDigest

object HashUtil {

    /** The MD5 of the text as 32 lower-case hex digits, used to name temp files after a source. */
    @JvmStatic
    fun hash(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
