package core.base.lib.applet.picker.photo.camera

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import core.base.lib.applet.utils.getFileUri
import java.io.File

/**
 * Takes a photo or records a video with the device's camera app into the output folder. For
 * "ALL" the user chooses between the photo and the video camera. The result comes back to the
 * activity's onActivityResult under the given request code; [PhotoExtractor] finds the file.
 */
class ImagePicker(private val activity: Activity) {

    private var mediaType = "IMAGE"
    private var maxDurationMs = 0
    private var useFrontCamera = false
    private var outputDir: String? = null

    /** "IMAGE", "VIDEO" or "ALL". */
    fun setMediaType(type: String) = apply { mediaType = type }

    fun setMaxDuration(ms: Int) = apply { maxDurationMs = ms }

    fun setUseFrontCamera(front: Boolean) = apply { useFrontCamera = front }

    fun setOutputDir(dir: String) = apply { outputDir = dir }

    fun startForResult(requestCode: Int) {
        val dir = File(outputDir ?: activity.cacheDir.absolutePath).apply { mkdirs() }
        val stamp = System.currentTimeMillis()
        val image = File(dir, "camera_$stamp.jpg")
        val video = File(dir, "camera_$stamp.mp4")
        val imageIntent = capture(MediaStore.ACTION_IMAGE_CAPTURE, image)
        val videoIntent = capture(MediaStore.ACTION_VIDEO_CAPTURE, video).apply {
            if (maxDurationMs > 0) putExtra(MediaStore.EXTRA_DURATION_LIMIT, maxDurationMs / 1000)
        }
        pendingOutputs = when (mediaType) {
            "VIDEO" -> listOf(video)
            "ALL" -> listOf(image, video)
            else -> listOf(image)
        }
        val intent = when (mediaType) {
            "VIDEO" -> videoIntent
            "ALL" -> Intent.createChooser(imageIntent, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(videoIntent))
            else -> imageIntent
        }
        activity.startActivityForResult(intent, requestCode)
    }

    private fun capture(action: String, output: File) = Intent(action).apply {
        putExtra(MediaStore.EXTRA_OUTPUT, getFileUri(activity, output))
        addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (useFrontCamera) putExtra(EXTRA_CAMERA_FACING, 1)
    }

    companion object {
        /** The camera-facing hint most camera apps read (1 = front). */
        const val EXTRA_CAMERA_FACING = "android.intent.extras.CAMERA_FACING"

        /** The files the last capture may have written, in the order they are looked at. */
        @Volatile
        internal var pendingOutputs: List<File> = emptyList()
    }
}
