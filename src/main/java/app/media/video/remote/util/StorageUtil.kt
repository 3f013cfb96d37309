package app.media.video.remote.util

import android.content.Context
import java.io.File

/** Where the video players keep their files. */
object StorageUtil {

    /** The folder for captured frames and posters, made when missing. */
    @JvmStatic
    fun getImageLoaderPath(context: Context): String =
        File(context.cacheDir, "video/imageloader").apply { mkdirs() }.absolutePath
}
