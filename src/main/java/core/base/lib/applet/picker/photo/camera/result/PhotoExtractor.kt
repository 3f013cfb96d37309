package core.base.lib.applet.picker.photo.camera.result

import android.content.Intent
import core.base.lib.applet.picker.photo.camera.ImagePicker

/** The file a camera capture wrote. */
class Photo(val path: String)

object PhotoExtractor {

    /** Extra a capture result may carry with the written file's path. */
    const val EXTRA_PATH = "path"

    /**
     * The captured file: the result's path extra, else the first non-empty file the last
     * [ImagePicker] capture asked for. Null when the capture wrote nothing.
     */
    @JvmStatic
    fun extract(data: Intent?): Photo? {
        val outputs = ImagePicker.pendingOutputs
        ImagePicker.pendingOutputs = emptyList()
        data?.getStringExtra(EXTRA_PATH)?.let { return Photo(it) }
        return outputs.firstOrNull { it.isFile && it.length() > 0 }?.let { Photo(it.absolutePath) }
    }
}
