package app.lib.core.common.camera.capture.video

import android.content.Intent
import java.io.File

/** The file a [CameraLauncher] recording wrote, read back from the activity result. */
class CameraResult(val path: String) {

    companion object {
        /** The output file of the last recording started. */
        @Volatile
        internal var pendingOutput: String? = null

        /** The recorded file, or null when the camera wrote nothing (cancelled) or there was no result. */
        @JvmStatic
        fun parse(intent: Intent?): CameraResult? {
            val path = pendingOutput ?: intent?.data?.takeIf { it.scheme == "file" }?.path ?: return null
            pendingOutput = null
            return if (File(path).let { it.isFile && it.length() > 0 }) CameraResult(path) else null
        }
    }
}
