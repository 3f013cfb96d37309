/*
 * Checks compressImage and chooseImage through a module whose listener always reads
 * activity.appContext. compressImage writes a temp file for an existing finfile source and fails
 * with "invalid src" for a missing one. chooseImage launches its picker through the callback's
 * startActivityForResult. That launch is recorded here instead of started, and the result is fed
 * back with REQUEST_CODE_CHOOSE_IMAGE. Chosen files are copied into temp files with their sizes,
 * and a cancelled pick answers "cancel".
 */
package com.syvonix.lib.applet.api.media

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImageModuleTest {

    private val activity = Robolectric.buildActivity(FinAppHomeActivity::class.java).create().get()
    private val module = ImageModule(activity, object : ApiListener {
        // A getter, so every use reads the activity's current app context.
        override val appContext: FinAppContext get() = activity.appContext
    })
    private val results = mutableListOf<JSONObject>()
    private var started: Intent? = null
    private val callback = object : ICallback {
        override fun onSuccess(result: JSONObject?) { results += result!! }
        override fun onFail(result: JSONObject?) { results += result ?: JSONObject().put("errMsg", "fail") }
        // Records the picker intent instead of launching it; this is how chooseImage's launch is
        // seen.
        override fun startActivityForResult(intent: Intent, requestCode: Int) { started = intent }
    }

    private fun file(path: String) = File(activity.appContext.finAppConfig.getLocalFileAbsolutePath(activity, path))

    @Test
    fun compressWritesJpegTempFileAndRejectsMissingSource() {
        val src = file("finfile://usr/a.png").apply { parentFile!!.mkdirs() }
        src.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        // Both calls have answered by the time invoke returns, so results[0] is the success and
        // results[1] the failure.
        module.invoke("compressImage", JSONObject().put("src", "finfile://usr/a.png").put("quality", 50), callback)
        module.invoke("compressImage", JSONObject().put("src", "finfile://usr/none.png"), callback)

        val out = file(results[0].getString("tempFilePath"))
        // Only checks that the output is not empty, not its format or quality.
        assertTrue(out.length() > 0)
        assertEquals("compressImage:fail invalid src", results[1].getString("errMsg"))
    }

    @Test
    fun chosenImagesAreCopiedIntoTempFiles() {
        val picked = File(activity.cacheDir, "picked.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        module.invoke("chooseImage", JSONObject().put("count", 1), callback)
        assertEquals(Intent.ACTION_GET_CONTENT, started!!.action)

        module.onActivityResult(ImageModuleHandler.REQUEST_CODE_CHOOSE_IMAGE, Activity.RESULT_OK,
            Intent().setData(Uri.fromFile(picked)), callback)
        // Sent after the successful result, so its "cancel" is results[1].
        module.onActivityResult(ImageModuleHandler.REQUEST_CODE_CHOOSE_IMAGE, Activity.RESULT_CANCELED, null, callback)

        val path = results[0].getJSONArray("tempFilePaths").getString(0)
        assertArrayEquals(byteArrayOf(1, 2, 3), file(path).readBytes())
        // The size, 3, is the byte count written to picked.jpg.
        assertEquals(3, results[0].getJSONArray("tempFiles").getJSONObject(0).getLong("size"))
        assertEquals("cancel", results[1].getString("errMsg"))
    }
}
