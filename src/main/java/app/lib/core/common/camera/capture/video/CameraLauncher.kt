package app.lib.core.common.camera.capture.video

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import app.lib.core.common.util.FileUtil
import java.io.File

/**
 * Opens the camera to record a video into the output folder; the result comes back to the
 * activity's onActivityResult under the request code, read with [CameraResult.parse].
 */
class CameraLauncher(private val activity: Activity) {

    private var mode = "VIDEO"
    private var frontCamera = false
    private var maxDurationMs = 0
    private var outputDir: String? = null

    fun setMode(mode: String) = apply { this.mode = mode }
    fun setFrontCamera(front: Boolean) = apply { frontCamera = front }
    fun setMaxDuration(durationMs: Int) = apply { maxDurationMs = durationMs }
    fun setOutputDir(dir: String) = apply { outputDir = dir }

    fun start(requestCode: Int) {
        val dir = File(outputDir ?: activity.cacheDir.absolutePath).apply { mkdirs() }
        val output = File(dir, "camera_${System.currentTimeMillis()}.${if (mode == "VIDEO") "mp4" else "jpg"}")
        val action = if (mode == "VIDEO") MediaStore.ACTION_VIDEO_CAPTURE else MediaStore.ACTION_IMAGE_CAPTURE
        val intent = Intent(action)
            .putExtra(MediaStore.EXTRA_OUTPUT, FileUtil.getUriForFile(activity, output))
            .putExtra("android.intent.extras.CAMERA_FACING", if (frontCamera) 1 else 0)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        if (maxDurationMs > 0) intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, maxDurationMs / 1000)
        CameraResult.pendingOutput = output.absolutePath
        activity.startActivityForResult(intent, requestCode)
    }
}
