/*
 * Extensions that apply camera parameter changes and close a metadata retriever, printing any
 * failure instead of letting it propagate.
 */
package app.sdk.core.runtime.support.camera

import android.hardware.Camera
import android.media.MediaMetadataRetriever
import android.os.Build

internal inline fun Camera?.updateParameters(block: Camera.Parameters.() -> Unit) {
    try {
        this?.run {
            // Reads the parameters once, lets the block change that object, then writes it back; a
            // null camera skips everything.
            val p = parameters?.also { it.block() }
            parameters = p
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

internal inline fun MediaMetadataRetriever.closeCompat() {
    try {
        // close() is used from API 29 (Q) onward; older releases use release().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            close()
        } else {
            release()
        }
    } catch (t: Throwable) {
        t.printStackTrace()
    }
}
