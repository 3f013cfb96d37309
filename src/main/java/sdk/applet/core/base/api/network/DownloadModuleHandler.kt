package sdk.applet.core.base.api.network

import android.app.Activity
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.interfaces.ICallback
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.File
import java.io.IOException

/**
 * Downloads a URL into the applet's temp folder; the answer names the file as an applet path
 * ("tempFilePath") with the server's status code.
 */
class DownloadModuleHandler(private val activity: Activity, private val apiListener: ApiListener) {

    /** [param]: "url" and "header" (a JSON object as text, may be empty). */
    fun downloadFile(event: String, param: JSONObject, callback: ICallback) {
        val url = param.optString("url")
        // An empty or malformed url, or header text that is not a JSON object, throws here and is
        // answered as "invalid url".
        val request = try {
            Request.Builder().url(url).apply {
                val header = param.optString("header")
                if (header.isNotBlank()) JSONObject(header).let { h -> h.keys().forEach { addHeader(it, h.optString(it)) } }
            }.build()
        } catch (e: Exception) {
            callback.onFail(apiFail(event, "invalid url"))
            return
        }
        val appContext = apiListener.appContext
        appContext.okHttpUtil.okhttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback.onFail(apiFail(event, e))
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    val name = "download_${System.nanoTime()}" +
                        url.substringBefore('?').substringAfterLast('/').substringAfterLast('.', "").let { ext -> if (ext.isEmpty()) "" else ".$ext" }
                    val file = File(appContext.finAppConfig.getLocalFileAbsolutePath(activity, FINFILE + name))
                    try {
                        file.parentFile?.mkdirs()
                        // Without a body no file is written, yet success is still reported.
                        it.body?.byteStream()?.use { input -> file.outputStream().use { out -> input.copyTo(out) } }
                    } catch (e: IOException) {
                        callback.onFail(apiFail(event, e))
                        // Leaves use, closing the response, without reporting success.
                        return@use
                    }
                    callback.onSuccess(apiOk(event).put("tempFilePath", FINFILE + name).put("statusCode", it.code))
                }
            }
        })
    }

    private companion object {
        const val FINFILE = "finfile://"
    }
}
