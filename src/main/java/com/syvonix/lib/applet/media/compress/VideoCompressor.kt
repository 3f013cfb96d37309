/*
 * Re-encodes a video through a builder configured from CompressOptions and reports the output
 * file, elapsed time and success. compressAsync runs the same call through ThreadUtils.runAsync
 * and turns fractional progress into whole percentages.
 */
package com.syvonix.lib.applet.media.compress

import android.content.Context
import app.async.this_.AsyncJob
import app.media.av.kit.core.compress.CompressOptions
import app.camera.callback.FloatActionAdapter
import app.media.av.kit.core.compress.VideoEncodeBuilder
import com.syvonix.lib.applet.common.file.ensureExists as ensureDir
import com.syvonix.lib.applet.utils.ThreadUtils
import java.io.File
import kotlin.math.roundToInt

object VideoCompressor {

    fun compress(
        context: Context,
        options: CompressOptions,
        progressListener: ((Float) -> Unit)? = null
    ): CompressResult {
        val start = System.currentTimeMillis()
        val outputFile = File(options.outputPath)
        outputFile.parentFile.ensureDir()
        // An earlier file at the path is removed so that the exists() check in the result reflects
        // only this run.
        if (outputFile.exists()) {
            outputFile.delete()
        }
        VideoEncodeBuilder.obtain(context)
            .input(options.inputPath, options.inputUri)
            .bitrate(options.bitrate)
            .outputPath(options.outputPath)
            .frameRate(options.frameRate)
            .width(options.width)
            .height(options.height)
            .quality(options.quality)
            .overwrite(true)
            .progressListener(progressListener?.let { FloatActionAdapter(it) })
            .execute()

        // Success is judged only by whether the output file exists after execute() returns, and
        // the elapsed time is in milliseconds.
        return CompressResult(outputFile, System.currentTimeMillis() - start, outputFile.exists())
    }

    fun compressAsync(
        context: Context,
        options: CompressOptions
    ): AsyncJob<Unit, CompressResult> {
        return ThreadUtils.runAsync { progressUpdater ->
            compress(context, options) { progress ->
                progressUpdater.accept((progress * 100).roundToInt())
            }
        }
    }

    class CompressResult(
        val output: File,
        val timeCostMills: Long,
        val success: Boolean
    ) {

        override fun toString(): String {
            // Integer division truncates, so 1999 ms prints as 1 sec.
            return "CompressResult(output=${output.absolutePath}, timeCostMills=${timeCostMills / 1000} sec, success=$success)"
        }
    }
}
