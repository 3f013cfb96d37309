package com.syvonix.lib.applet.util

import java.io.File
import java.security.MessageDigest

/** The file's MD5 in lowercase hex, "" when it cannot be read. */
fun File.getMd5(): String = try {
    val digest = MessageDigest.getInstance("MD5")
    inputStream().use { input ->
        val buffer = ByteArray(8192)
        while (true) {
            val n = input.read(buffer)
            if (n < 0) break
            digest.update(buffer, 0, n)
        }
    }
    digest.digest().joinToString("") { "%02x".format(it) }
} catch (e: Exception) {
    ""
}

/** Writes [content] to the file at [path], making its folder; false when it cannot be written. */
fun writeContent(path: String, content: String): Boolean = try {
    File(path).apply { parentFile?.mkdirs() }.writeText(content)
    true
} catch (e: Exception) {
    false
}

/** Closes each of them, ignoring nulls and failures. */
fun closeQuietly(vararg closeables: AutoCloseable?) {
    closeables.forEach {
        try {
            it?.close()
        } catch (e: Exception) {
        }
    }
}
