package com.syvonix.lib.applet.api.media

import android.app.Activity
import android.content.ClipData
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import com.syvonix.lib.applet.R
import app.core.ipc.aidl.server.AppAidlServerImpl
import app.core.ipc.aidl.server.AppAidlServerService
import com.syvonix.lib.applet.api.ActivityApiListener
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ChooseMediaApiTest {

    /**
     * The service is registered before the activity is built, so a bind to that action during
     * create() reaches the in-process server.
     */
    private val activity = RuntimeEnvironment.getApplication().let { app ->
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent().setPackage(app.packageName).setAction("${app.packageName}.action.APP_AIDL_SERVER"),
            ComponentName(app, AppAidlServerService::class.java), AppAidlServerImpl()
        )
        Robolectric.buildActivity(FinAppHomeActivity::class.java).create().get()
    }
    /**
     * Shared by the API and the tests, which use its appConfig to find the temp folder the copies
     * go to.
     */
    private val listener = ActivityApiListener(activity)
    private val api = ChooseMediaApi(activity, listener)
    private val results = mutableListOf<JSONObject>()
    private val callback = object : ICallback {
        override fun onSuccess(result: JSONObject?) { results += result!! }
        // A failure with no payload is stored as errMsg "fail", so every answer takes exactly one
        // slot.
        override fun onFail(result: JSONObject?) { results += result ?: JSONObject().put("errMsg", "fail") }
    }

    /**
     * Writes a 4×4 PNG into the cache folder and returns it, giving each pick real image bytes.
     */
    private fun picked(name: String) = File(activity.cacheDir, name).apply {
        outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Polls for up to 5000 ms, sleeping 20 ms and draining the main looper each round, until count
     * answers arrive. The copy is not finished when onActivityResult returns, so asserting at once
     * would see no result. At timeout it simply returns, and the size assertions that follow fail.
     */
    private fun await(count: Int) {
        val end = System.currentTimeMillis() + 5000
        while (results.size < count && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun choose(param: JSONObject) = api.invoke("chooseMedia", param, callback)

    @Test
    fun albumImageIsCopiedIntoTheAppletTempFolder() {
        val source = picked("photo.png")
        choose(JSONObject().put("sourceType", JSONArray().put("album")).put("mediaType", JSONArray().put("image")))
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        assertArrayEquals(arrayOf("image/*"), picker.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES))

        // The request code must come from the recorded picker start, or the result is not matched
        // to this call.
        api.onActivityResult(picker.requestCode, Activity.RESULT_OK, Intent().setData(Uri.fromFile(source)), callback)
        await(1)

        assertEquals("image", results[0].getString("type"))
        val file = results[0].getJSONArray("tempFiles").getJSONObject(0)
        val name = file.getString("tempFilePath").removePrefix("finfile://")
        val copy = File(listener.appConfig.getMiniAppTempPathWithUserId(activity), name)
        assertTrue(name.startsWith("tmp_") && name.endsWith(".png"))
        assertArrayEquals(source.readBytes(), copy.readBytes())
        // The reported size is that of the copy, which has the same bytes as the source.
        assertEquals(copy.length(), file.getLong("size"))
    }

    @Test
    fun sourceSheetCountLimitAndCancels() {
        // two sources: a sheet asks; closing it without a choice is a cancel, the album item opens the picker
        choose(JSONObject().put("count", 2))
        // Cancelling the sheet answers "cancel" once the main looper has run.
        ShadowDialog.getLatestDialog().cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("cancel", results.removeAt(0).getString("errMsg"))

        choose(JSONObject().put("count", 2))
        val sheet = ShadowDialog.getLatestDialog()
        val album = activity.getString(R.string.fin_applet_album)
        // Sheet entries are found as touchable TextViews and matched by the album string resource.
        val items = sheet.window!!.decorView.touchables.filterIsInstance<TextView>()
        items.first { it.text == album }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping album opens the picker without answering the call.
        assertTrue(results.isEmpty())
        val picker = shadowOf(activity).nextStartedActivityForResult

        // three picked, two asked for: the result keeps the first two
        val clip = ClipData.newRawUri("a", Uri.fromFile(picked("1.png"))).apply {
            // The clip lists 1.png first, then 2.png and 3.png.
            addItem(ClipData.Item(Uri.fromFile(picked("2.png"))))
            addItem(ClipData.Item(Uri.fromFile(picked("3.png"))))
        }
        api.onActivityResult(picker.requestCode, Activity.RESULT_OK, Intent().apply { clipData = clip }, callback)
        await(1)
        // With count 2, three picks are cut to the first two.
        assertEquals(2, results.removeAt(0).getJSONArray("tempFiles").length())

        // A cancelled picker answers at once, with no copy and no waiting.
        api.onActivityResult(picker.requestCode, Activity.RESULT_CANCELED, null, callback)
        assertEquals("cancel", results.single().getString("errMsg"))
    }

    @Test
    fun twoPickedImagesOfTheSameNameKeepTheirOwnPictures() {
        // photo.png from two albums: each entry is a copy of its own picture
        val pictures = listOf("a" to 4, "b" to 8).map { (album, side) ->
            val bytes = ByteArrayOutputStream().also { Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
            // Both URIs end in photo.png, but each is registered with its own PNG, 4×4 and 8×8, so
            // the contents differ.
            Uri.parse("content://media.picker/$album/photo.png").also { shadowOf(activity.contentResolver).registerInputStream(it, ByteArrayInputStream(bytes)) } to bytes
        }
        choose(JSONObject().put("sourceType", JSONArray().put("album")).put("mediaType", JSONArray().put("image")))
        val picker = shadowOf(activity).nextStartedActivityForResult
        val clip = ClipData.newRawUri("a", pictures[0].first).apply { addItem(ClipData.Item(pictures[1].first)) }
        api.onActivityResult(picker.requestCode, Activity.RESULT_OK, Intent().apply { clipData = clip }, callback)
        await(1)

        val files = results[0].getJSONArray("tempFiles")
        val folder = listener.appConfig.getMiniAppTempPathWithUserId(activity)
        // Each temp file is checked against the source at the same index, so one copy overwriting
        // the other would fail here.
        pictures.forEachIndexed { i, (_, bytes) ->
            val name = files.getJSONObject(i).getString("tempFilePath").removePrefix("finfile://")
            assertArrayEquals(bytes, File(folder, name).readBytes())
        }
    }
}
