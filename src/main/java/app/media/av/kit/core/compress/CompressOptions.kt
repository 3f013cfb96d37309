package app.media.av.kit.core.compress

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import kotlin.math.roundToInt

/**
 * What a video compression reads and writes: the source (a path or a content uri), the output
 * path, and the H.264 target (bitrate in bit/s, frame rate, size in pixels, and an optional
 * encoder quality; -1 leaves the encoder's own). The size is the source size times the
 * resolution factor, rounded to even numbers as encoders need.
 */
class CompressOptions(
    val inputPath: String?,
    val inputUri: Uri?,
    val outputPath: String,
    val bitrate: Int,
    val frameRate: Int,
    val width: Int,
    val height: Int,
    val quality: Int = -1
) {

    class Builder internal constructor(
        private val context: Context?,
        private val inputPath: String?,
        private val inputUri: Uri?
    ) {
        private var output: String? = null
        private var bitrate = DEFAULT_BITRATE
        private var frameRate = DEFAULT_FRAME_RATE
        private var resolution = DEFAULT_RESOLUTION

        fun bitrate(bitrate: Int) = apply { this.bitrate = bitrate }
        fun frameRate(frameRate: Int) = apply { this.frameRate = frameRate }
        fun resolution(resolution: Float) = apply { this.resolution = resolution }
        fun output(path: String) = apply { output = path }

        fun build(): CompressOptions {
            val retriever = MediaMetadataRetriever()
            var width = 0
            var height = 0
            try {
                if (inputUri != null && context != null) retriever.setDataSource(context, inputUri)
                else retriever.setDataSource(inputPath)
                width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: 0
                height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: 0
            } catch (e: Exception) {
                e.printStackTrace()
                throw IllegalStateException("cannot read video size", e)
            } finally {
                retriever.release()
            }
            return CompressOptions(
                inputPath, inputUri, output ?: throw IllegalStateException("no output path"),
                bitrate, frameRate, even(width * resolution), even(height * resolution)
            )
        }

        private fun even(size: Float): Int = (size.roundToInt() / 2 * 2).coerceAtLeast(2)
    }

    companion object {
        const val DEFAULT_BITRATE = 1280 * 1000
        const val DEFAULT_FRAME_RATE = 25
        const val DEFAULT_RESOLUTION = .8f

        /** Options for the video at path; size, bitrate and frame rate default to the "high" preset. */
        @JvmStatic
        fun builder(inputPath: String) = Builder(null, inputPath, null)

        /** The same start as [builder], for callers that set a quality preset's values. */
        @JvmStatic
        fun qualityBuilder(inputPath: String) = Builder(null, inputPath, null)

        /** Options for a picked video's uri, written to output, with the default preset. */
        @JvmStatic
        fun fromUri(context: Context, uri: Uri, output: String): CompressOptions =
            Builder(context, null, uri).output(output).build()

        @JvmStatic
        fun create(context: Context, uri: Uri, output: String): CompressOptions = fromUri(context, uri, output)
    }
}
