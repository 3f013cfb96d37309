/*
 * Checks that CanvasToTempFilePathWriter writes a cut of a bitmap into a directory that does not
 * yet exist, and recycles the source bitmap afterwards. The writer is invoked with an IntListener
 * that ignores its value.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Bitmap
import app.async.this_.IntListener
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CanvasToTempFilePathWriterTest {

    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun writesTheCutIntoANewTempDirAndRecyclesTheSource() {
        val source = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888)
        // Neither folder exists under the temporary root yet, so the file landing there shows the
        // writer creates them.
        val dir = File(tmp.root, "canvas/out")
        // the cut past the right edge is clamped (x 100, width 400 on 300 px)
        val file = CanvasToTempFilePathWriter(
            source, 100, 0, 400, 100, 50, 20, dir, "jpg", IsPngCheck("jpg"), 80
        )(IntListener { })
        assertTrue(file.exists() && file.parentFile == dir && file.name.endsWith(".jpg"))
        assertTrue(source.isRecycled)
    }
}
