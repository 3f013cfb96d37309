@file:JvmName("DigestKt")

package app.util

import java.security.MessageDigest

/**
 * Lower-case hex MD5 of the UTF-8 text: the store's local signing digest.
 */
fun String.digest(): String {
    return MessageDigest.getInstance("MD5").digest(toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
}
