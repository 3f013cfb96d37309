package com.syvonix.lib.applet.api.media

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.api.cancelAsFail
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.modules.log.FLog
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream

/**
 * The image APIs' work: pick images from the gallery into the applet's temp files, compress an
 * image, save one to the photo album, and open images for viewing. Applet paths ("finfile://...")
 * resolve through the host config.
 */
internal class ImageModuleHandler(private val activity: Activity, private val apiListener: ApiListener) {

    /**
     * Holds the event name across the picker round trip. It is set in chooseImage and read and
     * cleared by onActivityResult.
     */
    private var chooseEvent: String? = null

    fun chooseImage(event: String, param: JSONObject, callback: ICallback) {
        // Defaults to 9 and is clamped to 1..9. It only decides whether multiple selection is
        // allowed: 1 gives a single pick, and 2 to 9 allow several.
        val count = param.optInt("count", 9).coerceIn(1, 9)
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1)
        // The event is stored before the activity starts, so it is already in place when the
        // result arrives.
        chooseEvent = event
        callback.startActivityForResult(intent, REQUEST_CODE_CHOOSE_IMAGE)
    }

    /**
     * Copies the picked images into temp files and answers with their applet paths and sizes.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: ICallback) {
        // Results for other request codes are ignored, so this method can receive every activity
        // result.
        if (requestCode != REQUEST_CODE_CHOOSE_IMAGE) return
        // Falls back to "chooseImage" when no event was stored.
        val event = chooseEvent ?: "chooseImage"
        // Cleared at once, so a later result cannot reuse this event.
        chooseEvent = null
        if (resultCode != Activity.RESULT_OK || data == null) {
            callback.cancelAsFail()
            return
        }
        val uris = mutableListOf<Uri>()
        // A multiple selection arrives in clipData, one item per image.
        data.clipData?.let { clip -> for (i in 0 until clip.itemCount) uris.add(clip.getItemAt(i).uri) }
        // data.data is used only when clipData gave nothing, which is where a single pick arrives.
        if (uris.isEmpty()) data.data?.let { uris.add(it) }
        if (uris.isEmpty()) {
            callback.onFail(apiFail(event, "no image"))
            return
        }
        val paths = JSONArray()
        val files = JSONArray()
        try {
            uris.forEach { uri ->
                val file = newTempFile("jpg")
                // Every image is saved under a .jpg name, whatever its real format. A null stream
                // throws, and the catch below fails the whole call.
                activity.contentResolver.openInputStream(uri)?.use { input ->
                    file.outputStream().use { input.copyTo(it) }
                } ?: throw IllegalStateException("cannot read $uri")
                val path = FINFILE + file.name
                paths.put(path)
                files.put(JSONObject().put("path", path).put("size", file.length()))
            }
        } catch (e: Exception) {
            FLog.e(TAG, "chooseImage copy failed", e)
            callback.onFail(apiFail(event, e))
            return
        }
        callback.onSuccess(apiOk(event).put("tempFilePaths", paths).put("tempFiles", files))
    }

    /**
     * Writes src again as a JPEG of the given quality (0-100, default 80) into a temp file.
     */
    fun compressImage(param: JSONObject, callback: ICallback) {
        val event = "compressImage"
        val src = param.optString("src")
        val source = localFile(src)
        // This is null for an empty src, a web URL, a path that is not a file, or data that
        // BitmapFactory cannot decode. All of these end in "invalid src".
        val bitmap = source?.takeIf { it.isFile }?.let { BitmapFactory.decodeFile(it.absolutePath) }
        if (bitmap == null) {
            callback.onFail(apiFail(event, "invalid src"))
            return
        }
        // Out-of-range values are clamped: 150 becomes 100 and -5 becomes 0.
        val quality = param.optInt("quality", 80).coerceIn(0, 100)
        val target = newTempFile("jpg")
        try {
            target.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        } catch (e: Exception) {
            callback.onFail(apiFail(event, e))
            return
        } finally {
            // The bitmap is recycled in finally, so it is freed on both success and failure.
            bitmap.recycle()
        }
        callback.onSuccess(apiOk(event).put("tempFilePath", FINFILE + target.name))
    }

    /**
     * Puts the image at filePath into the photo album; the scope stays granted even if saving fails.
     */
    fun saveImageToPhotosAlbum(
        event: String,
        param: JSONObject,
        scopeManager: AppletScopeManager,
        scopeRequest: ScopeRequest,
        callback: ICallback
    ) {
        val file = localFile(param.optString("filePath"))
        if (file == null || !file.isFile) {
            callback.onFail(apiFail(event, "invalid filePath"))
            return
        }
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // Android Q and later place the row under Pictures. Older releases get no relative
            // path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }
        val resolver = activity.contentResolver
        val uri = try {
            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        } catch (e: Exception) {
            null
        }
        // This is true only when insert gave a URI and openOutputStream gave a stream. When the
        // stream opens, use returns Unit, which is non-null. A failing insert or copy counts as
        // not saved.
        val saved = uri != null && try {
            resolver.openOutputStream(uri)?.use { out -> FileInputStream(file).use { it.copyTo(out) } } != null
        } catch (e: Exception) {
            false
        }
        // Each requested scope is reported granted before the result is sent.
        scopeRequest.requestScopeList.forEach { scopeManager.authResultCallback(it.scope, true) }
        if (saved) callback.onSuccess(apiOk(event)) else callback.onFail(apiFail(event, "save failed"))
    }

    /**
     * The applet image at "path" as a data URL ("data:image/<type>;base64,...").
     */
    fun getLocalImgData(param: JSONObject, callback: ICallback) {
        val event = "getLocalImgData"
        val file = localFile(param.optString("path"))
        if (file == null || !file.isFile) {
            callback.onFail(apiFail(event, "file not found"))
            return
        }
        // The extension becomes the MIME subtype: "PNG" gives png and "jpg" gives jpeg. The whole
        // file is read into memory.
        val type = file.extension.lowercase().let { if (it == "jpg") "jpeg" else it }
        val data = android.util.Base64.encodeToString(file.readBytes(), android.util.Base64.NO_WRAP)
        callback.onSuccess(apiOk(event).put("localData", "data:image/$type;base64,$data"))
    }

    fun previewImage(param: JSONObject, callback: ICallback) {
        val urls = param.optJSONArray("urls")
        // When current is empty, the first entry of urls is used.
        val current = param.optString("current").ifEmpty { urls?.optString(0).orEmpty() }
        view(current, "image/*", "previewImage", callback)
    }

    fun previewMedia(param: JSONObject, callback: ICallback) {
        val sources = param.optJSONArray("sources")
        // An index past the end of sources gives a null source. That yields an empty url, which
        // fails as "invalid url".
        val index = param.optInt("current", 0)
        val source = sources?.optJSONObject(index)
        val type = if (source?.optString("type") == "video") "video/*" else "image/*"
        view(source?.optString("url").orEmpty(), type, "previewMedia", callback)
    }

    private fun view(url: String, type: String, event: String, callback: ICallback) {
        if (url.isEmpty()) {
            callback.onFail(apiFail(event, "invalid url"))
            return
        }
        // A local or applet path becomes a file Uri. A web URL is parsed as it stands.
        val uri = localFile(url)?.let { Uri.fromFile(it) } ?: Uri.parse(url)
        callback.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, type).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
        // Success is reported as soon as the intent is handed over, without waiting for the
        // viewer.
        callback.onSuccess(apiOk(event))
    }

    /**
     * The file of an applet path or a local path; null for a web URL.
     */
    private fun localFile(path: String): File? {
        // An http or https URL is never treated as a local file.
        if (path.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) return null
        return File(apiListener.appContext.finAppConfig.getLocalFileAbsolutePath(activity, path))
    }

    private fun newTempFile(extension: String): File {
        val dir = File(apiListener.appContext.finAppConfig.getLocalFileAbsolutePath(activity, FINFILE + "x")).parentFile!!
        dir.mkdirs()
        return File(dir, "tmp_${System.nanoTime()}.$extension")
    }

    companion object {
        private const val TAG = "ImageModuleHandler"
        private const val FINFILE = "finfile://"
        /**
         * Matched in onActivityResult to pick out the chooseImage result.
         */
        const val REQUEST_CODE_CHOOSE_IMAGE = 0x1a01
    }
}
