/*
 * Checks that compressing a file that is not a video fails cleanly. The result reports failure,
 * names the requested output file and reports no progress, and an output file left from before is
 * removed.
 */
package com.syvonix.lib.applet.media.compress

import app.media.av.kit.core.compress.CompressOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoCompressorTest {

    @Test
    fun unreadableSourceFailsAndLeavesNoOldOutputBehind() {
        val context = RuntimeEnvironment.getApplication()
        val source = File(context.cacheDir, "not-a-video.mp4").apply { writeText("text") }
        // The output path already holds a file, so the later exists() check shows that the failed
        // run removed it.
        val output = File(context.cacheDir, "out/small.mp4").apply { parentFile!!.mkdirs(); writeText("old") }
        val options = CompressOptions.qualityBuilder(source.absolutePath).resolution(.5f).bitrate(650_000)
            .frameRate(25).output(output.absolutePath).build()
        val progress = mutableListOf<Float>()

        // Progress values are gathered so the test can show that none were reported before the
        // failure.
        val result = VideoCompressor.compress(context, options) { progress += it }

        assertFalse(result.success)
        assertFalse(output.exists())
        assertEquals(output, result.output)
        assertEquals(emptyList<Float>(), progress)
    }
}
