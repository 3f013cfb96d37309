package base.sdk.lib.app.ext.common

import android.util.Base64

/** The text's UTF-8 bytes in Base64, on one line. */
fun String.base64(): String = Base64.encodeToString(toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
