/*
 * Turns an applet request param into an OkHttp call and reports its outcome. request builds the
 * headers, the URL or body and a per-call client, registers the call under its taskId in calls,
 * and enqueues it. The OkHttp callback removes the entry and posts onSuccess or onFail to the main
 * looper. abort and onDestroy cancel through the same map. A cancelled call then comes back
 * through onFailure and is reported as "abort".
 */
package com.syvonix.lib.applet.api.request

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.modules.log.FLog
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.net.SocketFactory

/**
 * The applet's request API: one HTTP call per request, answered on the main thread. The param
 * holds url, method (GET by default), header, data, dataType ("json" parses the body when it can),
 * timeout in ms and taskId (the id abort cancels by). Any HTTP status is a success carrying
 * statusCode, header and data; only a call that fails to complete is a failure.
 */
class RequestModuleHandler(private val context: Context, private val appContext: FinAppContext) {

    /**
     * OkHttp runs callbacks on its own threads, so every answer is posted through this handler.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Maps taskId to its call. It is written by request and abort and emptied by the callback
     * threads, which is why a concurrent map is used.
     */
    private val calls = ConcurrentHashMap<String, Call>()

    fun request(event: String, param: JSONObject, callback: ICallback, socketFactory: SocketFactory?) {
        // Null for anything but a well-formed http or https URL.
        val url = param.optString("url").toHttpUrlOrNull()
        if (url == null) {
            callback.onFail(apiFail(event, "Not a web url(${param.optString("url")})"))
            return
        }
        // An empty or missing method becomes GET. Any method is uppercased, so "post" becomes
        // POST.
        val method = param.optString("method", "GET").ifEmpty { "GET" }.uppercase()
        // The default User-Agent is added first. set then replaces it when the applet's header has
        // the same name.
        val headers = Headers.Builder().add("User-Agent", userAgent())
        // Matched without regard to case, defaulting to application/json. It only shapes the body.
        val contentType = headerValue(param.optJSONObject("header"), "Content-Type") ?: "application/json"
        param.optJSONObject("header")?.let { header ->
            try {
                // Headers.Builder.set throws IllegalArgumentException on a name or value it
                // rejects. The request then fails before any call is made.
                header.keys().forEach { name -> headers.set(name, header.optString(name)) }
            } catch (e: IllegalArgumentException) {
                callback.onFail(apiFail(event, e.message.orEmpty()))
                return
            }
        }
        val data = param.opt("data")
        val requestBuilder = Request.Builder().headers(headers.build())
        // GET and HEAD carry no body. A JSONObject data becomes encoded query parameters, and
        // other data is dropped.
        if (method == "GET" || method == "HEAD") {
            val urlBuilder = url.newBuilder()
            (data as? JSONObject)?.let { query ->
                query.keys().forEach { name -> urlBuilder.addQueryParameter(name, query.optString(name)) }
            }
            requestBuilder.url(urlBuilder.build()).method(method, null)
        } else {
            requestBuilder.url(url).method(method, body(data, contentType))
        }
        // Without a taskId, a nanoTime key still registers the call, so onDestroy can cancel it.
        val taskId = param.optString("taskId").ifEmpty { System.nanoTime().toString() }
        val client = clientFor(param.optLong("timeout"), socketFactory)
        val call = client.newCall(requestBuilder.build())
        // The call is registered before enqueue, so an abort issued right away finds it.
        calls[taskId] = call
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                calls.remove(taskId)
                fail(call, e)
            }

            private fun fail(call: Call, e: IOException) {
                val reason = when {
                    // Cancellation is checked first. A call cancelled by abort or onDestroy also
                    // fails with an IOException, and it is reported as "abort" rather than that
                    // exception's message.
                    call.isCanceled() -> "abort"
                    e is SocketTimeoutException -> "timeout"
                    e is UnknownHostException -> "unknown host"
                    else -> e.message.orEmpty()
                }
                FLog.e(TAG, "request $url failed: $reason")
                mainHandler.post { callback.onFail(apiFail(event, reason)) }
            }

            override fun onResponse(call: Call, response: Response) {
                calls.remove(taskId)
                val result = try {
                    // use closes the response on every path. A name repeated in the response
                    // headers keeps only its last value.
                    response.use {
                    val header = JSONObject()
                    it.headers.forEach { (name, value) -> header.put(name, value) }
                    // Reading the body can throw IOException. The catch below reports it through
                    // fail like any other failure.
                    val text = it.body?.string().orEmpty()
                    JSONObject()
                        .put("errMsg", "$event:ok")
                        .put("statusCode", it.code)
                        .put("header", header)
                        .put("data", if (param.optString("dataType", "json") == "json") parseJson(text) else text)
                    }
                } catch (e: IOException) {
                    fail(call, e)
                    return
                }
                mainHandler.post { callback.onSuccess(result) }
            }
        })
    }

    fun abort(taskId: String) {
        // Removing the entry first means a second abort, or an abort with an unknown id, does
        // nothing.
        calls.remove(taskId)?.cancel()
    }

    fun onDestroy() {
        calls.values.forEach { it.cancel() }
        calls.clear()
    }

    private fun clientFor(timeoutMs: Long, socketFactory: SocketFactory?): OkHttpClient {
        // Zero, a negative value or a missing timeout means 60000 ms. The same value bounds both
        // the whole call and each read; with 5000, the call must finish within 5 s.
        val timeout = if (timeoutMs > 0) timeoutMs else DEFAULT_TIMEOUT_MS
        // newBuilder shares the base client's connection pool and dispatcher, so a client per call
        // stays cheap.
        val builder = baseClient.newBuilder()
            .callTimeout(timeout, TimeUnit.MILLISECONDS)
            .readTimeout(timeout, TimeUnit.MILLISECONDS)
        socketFactory?.let { builder.socketFactory(it) }
        return builder.build()
    }

    /**
     * A JSON object or array is sent as JSON, or as a form when the content type asks for one;
     * anything else as its text.
     */
    private fun body(data: Any?, contentType: String): RequestBody {
        // An unparsable content type gives null, and the body is then sent without a media type.
        val mediaType = contentType.toMediaTypeOrNull()
        val text = when {
            data == null || data == JSONObject.NULL -> ""
            // Form encoding URL-encodes each key and value and joins the pairs with "&". For
            // example, {"a":"x y","b":"1"} becomes a=x+y&b=1.
            data is JSONObject && contentType.startsWith("application/x-www-form-urlencoded") ->
                data.keys().asSequence().joinToString("&") { name ->
                    "${java.net.URLEncoder.encode(name, "utf-8")}=${java.net.URLEncoder.encode(data.optString(name), "utf-8")}"
                }
            else -> data.toString()
        }
        return text.toRequestBody(mediaType)
    }

    private fun headerValue(header: JSONObject?, name: String): String? {
        header ?: return null
        // The first key that matches the name without regard to case wins, so "content-type" is
        // found too.
        return header.keys().asSequence().firstOrNull { it.equals(name, ignoreCase = true) }?.let { header.optString(it) }
    }

    /**
     * The body as a JSON value when it is one, else the text unchanged.
     */
    private fun parseJson(text: String): Any {
        return try {
            // Scalars such as 42 or "true" stay as the original text. Empty or malformed input
            // throws and also falls back to the text.
            when (val value = JSONTokener(text).nextValue()) {
                is JSONObject, is JSONArray -> value
                else -> text
            }
        } catch (e: Exception) {
            text
        }
    }

    companion object {
        private const val TAG = "RequestModuleHandler"
        private const val DEFAULT_TIMEOUT_MS = 60_000L
        private val baseClient: OkHttpClient by lazy { OkHttpClient() }

        /**
         * Uses the http.agent system property, or "Android" when it is unset, then appends "
         * Applet".
         */
        @JvmStatic
        fun userAgent(): String = (System.getProperty("http.agent") ?: "Android") + " Applet"
    }
}
