/*
 * Uploads one local file as a multipart form POST for the applet "uploadFile" API. invoke checks
 * the domain policy, the URL and the file path, resolves the path to an absolute file that must
 * sit inside an applet folder, merges headers and form fields, then enqueues the call on an OkHttp
 * client whose timeout may be shortened per request. Each in-flight Call is kept in requests so
 * cancelTask and onDestroy can cancel it, and the enqueue callbacks remove it when they finish.
 * Progress, response headers and the final result are all posted to the main handler, the first
 * two as events to the hosting FinAppHomeActivity.
 */
package com.syvonix.lib.applet.api.request

import android.content.Context
import android.text.TextUtils
import android.util.Patterns
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.api.illegalDomain
import com.syvonix.lib.applet.api.unknownHost
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import com.syvonix.lib.applet.interceptor.DefaultInterceptor
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.main.FinAppContextInner
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import app.async.this_.HttpClientManager
import app.async.this_.ProgressListener
import app.async.this_.ProgressRequestBody
import app.async.this_.containsKeyIgnoreCase
import com.syvonix.lib.applet.ui.window.WebViewCertHelper
import com.syvonix.lib.applet.utils.FinAppUtils
import java.io.File
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLPeerUnverifiedException
import org.json.JSONException
import org.json.JSONObject

/**
 * The context must be a FinAppHomeActivity, because invoke and the callbacks cast it without a
 * check and any other type throws ClassCastException.
 */
internal class UploadFileApi(context: Context?, private val apiListener: ApiListener) : BaseApi(context) {

    private val defaultTimeout = DEFAULT_CONNECTION_TIME_OUT

    /**
     * Built on first use from the app's shared client, with 60-second connect, read and write
     * timeouts and a DefaultInterceptor. Certificate checks are relaxed only when the config flag
     * is set and the applet is local.
     */
    private val okHttpClient by lazy {
        apiListener.appContext.okHttpUtil
            .httpClient()
            .newBuilder()
            .connectTimeout(defaultTimeout, TimeUnit.MILLISECONDS)
            .readTimeout(defaultTimeout, TimeUnit.MILLISECONDS)
            .writeTimeout(defaultTimeout, TimeUnit.MILLISECONDS)
            .addInterceptor(DefaultInterceptor())
            .apply {
                if (apiListener.appContext.finAppConfig.isIgnoreWebviewCertAuth && apiListener.appContext.isLocalApplet()) {
                    WebViewCertHelper.ignoreCertAuth(this)
                }
            }
            .build()
    }

    /**
     * Maps a cancellable key (the taskId, or a timestamp) to its in-flight Call. It is concurrent
     * because OkHttp's enqueue callbacks remove entries on dispatcher threads while cancelTask and
     * onDestroy may run on another thread.
     */
    private val requests = ConcurrentHashMap<String, Call>()

    override fun apis(): Array<String> {
        return arrayOf(
            "uploadFile"
        )
    }

    /**
     * Every validation step below fails early through the callback and returns before any request
     * is built.
     */
    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        FLog.d("UploadModule", "invoke $param")
        val appletContainerConfig = (context as FinAppHomeActivity).finAppletContainer.currentConfig()
        val finAppInfo = (context as FinAppHomeActivity).mFinAppInfo
        val url = param.optString("url")
        val domainPolicy = (apiListener.appContext as FinAppContextInner).domainPolicy()
        // Without a domain policy the call fails with no message, and no URL check is possible.
        if (domainPolicy == null) {
            callback.onFail()
            return
        }
        if (url.isNullOrEmpty()) {
            fail(callback, MESSAGE_NIL)
            return
        }
        if (!Patterns.WEB_URL.matcher(url).matches()) {
            callback.onFail(apiFail(event, "Not a web url($url)"))
            return
        }
        val checkResult = domainPolicy.checkDomain(url)
        if (!checkResult.isAllowed()) {
            illegalDomain(callback, event, checkResult)
            return
        }
        val filePath = param.optString("filePath")
        val name = param.optString("name")
        val header = param.optJSONObject("header")
        val formData = param.optJSONObject("formData")
        val taskId = param.optString("taskId")
        val outTime = param.optLong("timeout")
        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(name)) {
            callback.onFail()
            return
        }
        val fixFilePath = if (filePath.startsWith(FILE_USER_PREFIX)) {
            apiListener.appConfig.getUserDataFileAbsolutePath(context, filePath)
        } else if (filePath.startsWith(FILE_FIN_PREFIX)) {
            apiListener.appConfig.getFinFileAbsolutePath(context, filePath)
        } else if (filePath.startsWith(FILE_PREFIX)) {
            // The "file:" scheme is stripped, so "file:/data/app/tmp/a.jpg" becomes
            // "/data/app/tmp/a.jpg". That path is accepted only if it is inside one of the four
            // applet folders listed below.
            val localPath = filePath.substring(FILE_PREFIX.length)
            val appletFolders = listOf(
                apiListener.appConfig.getMiniAppTempPathWithUserId(context),
                apiListener.appConfig.getUserDataFileAbsolutePath(context, FILE_USER_PREFIX),
                apiListener.appConfig.getMiniAppStorePath(context).path,
                apiListener.appConfig.getMiniAppSourcePath(context)
            )
            if (appletFolders.none { isInsideFolder(it, localPath) }) {
                callback.onFail()
                return
            }
            localPath
        } else {
            // A bare path is appended to the source folder, then canonicalised. A path that climbs
            // out with ".." is rejected.
            val sourcePath = apiListener.appConfig.getMiniAppSourcePath(context)
            val sourceFilePath = sourcePath + filePath
            if (!isInsideFolder(sourcePath, sourceFilePath)) {
                callback.onFail()
                return
            }
            sourceFilePath
        }
        // formData entries become plain text parts and are added before the file part.
        val requestBodyMap = HttpClientManager.toMap(formData)
        // Later putAll calls win on an identical key: the default User-Agent is overridden by the
        // container config headers, which are overridden by the request's own header. Referer is
        // added only when no key matches it ignoring case.
        val headers = with(mutableMapOf("User-Agent" to RequestModuleHandler.userAgent())) {
            putAll(appletContainerConfig.header ?: emptyMap())
            putAll(HttpClientManager.toMap(header))
            if (!containsKeyIgnoreCase("Referer")) {
                put("Referer", FinAppUtils.referer(finAppInfo))
            }
            this.toHeaders()
        }
        val file = File(fixFilePath)
        val requestBodyBuilder = MultipartBody.Builder()
        requestBodyBuilder.setType(MultipartBody.FORM)
        requestBodyMap.forEach {
            requestBodyBuilder.addFormDataPart(it.key, it.value)
        }
        // The file part uses "name" as the field name and the file's own name as the filename, and
        // the body streams the file's contents.
        requestBodyBuilder.addFormDataPart(name, file.name, RequestBody.create("image/jpeg".toMediaTypeOrNull(), file))
        val progressListener = object : ProgressListener {

            // Starts at 0, so the first callback always passes the 200 ms throttle.
            private var lastProgressTime: Long = 0

            override fun onProgress(bytesWritten: Long, contentLength: Long, done: Boolean) {
                // Throttle progress events to one per 200 ms unless the upload is done
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastProgressTime < 200 && !done) {
                    return
                }
                lastProgressTime = System.currentTimeMillis()
                // After cancelTask or completion removes the entry, later progress callbacks are
                // dropped silently.
                if (!requests.containsKey(taskId)) {
                    return
                }
                val map = mutableMapOf<String, Any>(
                    "taskId" to taskId
                )
                // Integer percentage: 512 of 2048 bytes gives 25.
                val progress = bytesWritten * 100L / contentLength
                map["progress"] = progress
                map["totalBytesSent"] = bytesWritten
                map["totalBytesExpectedToSend"] = contentLength
                // Progress is reported from the thread writing the body, so the event is posted to
                // the main handler before it reaches the activity.
                BaseApi.HANDLER.post {
                    (context as FinAppHomeActivity).subscribeHandler(
                        "onTaskProgressUpdate",
                        gSon.toJson(map),
                        0,
                        null
                    )
                }
            }
        }
        val request = Request.Builder()
            .headers(headers)
            .url(url)
            .post(ProgressRequestBody(requestBodyBuilder.build(), progressListener))
            .build()
        // The Cookie value is read from the merged headers. The extra interceptor then sets it on
        // the request that passes through this derived client, replacing any existing Cookie
        // value.
        val cookie = headers.get("Cookie")
        val requestClient = clientWithTimeout(outTime).let {
            if (cookie.isNullOrEmpty()) {
                it
            } else {
                it.newBuilder()
                    // Sets the Cookie header on every outgoing request
                    .addInterceptor(object : Interceptor {
                        override fun intercept(chain: Interceptor.Chain): Response {
                            val oldHttpRequest = chain.request()
                            val newHttpRequest = oldHttpRequest.newBuilder()
                                .header("Cookie", cookie)
                                .build()
                            return chain.proceed(newHttpRequest)
                        }
                    })
                    .build()
            }
        }
        val call = requestClient.newCall(request)
        // Falls back to the current time in milliseconds when taskId is empty, so every call is
        // still tracked and onDestroy can cancel it.
        val cancellableKey = taskId.takeUnless { it.isNullOrEmpty() } ?: System.currentTimeMillis().toString()
        requests[cancellableKey] = call
        call.enqueue(object : Callback {
            // Unknown host is tested before cancellation. Otherwise a cancelled call reports
            // "abort", and timeouts and unverified SSL peers get their own messages. The entry is
            // removed after the result is posted.
            override fun onFailure(call: Call, e: IOException) {
                BaseApi.HANDLER.post {
                    if (e is UnknownHostException) {
                        unknownHost(callback, "uploadFile:fail upload fail:")
                    } else if (call.isCanceled()) {
                        fail(callback, "abort")
                    } else {
                        if (e is SocketTimeoutException) {
                            fail(callback, MESSAGE_TIMEOUT)
                        } else if (e is SSLPeerUnverifiedException) {
                            callback.onFail(apiFail(event, e))
                        } else {
                            fail(callback, e.message.orEmpty())
                        }

                    }
                    FLog.e("UploadModule", "upload onFailure : " + e.localizedMessage)
                }
                requests.remove(cancellableKey)
            }

            // Any HTTP status, including 4xx and 5xx, counts as success: the caller receives the
            // status code and body text. The headers event is posted before the result on the same
            // handler, so it reaches the activity first.
            override fun onResponse(call: Call, response: Response) {
                try {
                    val responseHeaders = response.headers
                    // With duplicate header names, toMap keeps the last value: two Set-Cookie
                    // headers become one entry.
                    val headers = (0 until responseHeaders.size).map { responseHeaders.name(it) to responseHeaders.value(it) }.toMap()
                    BaseApi.HANDLER.post {
                        (context as FinAppHomeActivity).subscribeHandler(
                            "onTaskHeadersReceived",
                            gSon.toJson(
                                mapOf(
                                    "taskId" to taskId,
                                    "header" to headers
                                )
                            ),
                            0,
                            null
                        )
                    }
                    val responseJson = JSONObject().apply {
                        put("statusCode", response.code)
                        // The whole body is read into a string on the callback thread. An
                        // IOException while reading goes to onFail through the catch below.
                        put("data", response.body!!.string())
                    }
                    BaseApi.HANDLER.post { callback.onSuccess(responseJson) }
                } catch (e: JSONException) {
                    FLog.e("UploadModule", "uploadFile assemble result exception!")
                    BaseApi.HANDLER.post { callback.onFail() }
                } catch (e: IOException) {
                    FLog.e("UploadModule", "uploadFile read response exception: " + e.localizedMessage)
                    BaseApi.HANDLER.post { callback.onFail() }
                }
                // Runs after both the success path and either caught exception, so a finished task
                // never stays cancellable.
                requests.remove(cancellableKey)
            }
        })
    }

    /**
     * Cancelled calls that are still running then reach onFailure, where isCanceled normally turns
     * them into "abort".
     */
    override fun onDestroy() {
        requests.values.forEach {
            it.cancel()
        }
        requests.clear()
    }

    /**
     * Canonical paths resolve ".." and symbolic links before the comparison. The trailing
     * separator stops base "/a/b" from accepting "/a/bc", while "/a/b" itself is accepted. A
     * canonicalisation IOException counts as outside.
     */
    private fun isInsideFolder(base: String, path: String): Boolean {
        return try {
            val basePath = File(base).canonicalPath
            val targetPath = File(path).canonicalPath
            val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
            targetPath == basePath || targetPath.startsWith(prefix)
        } catch (e: IOException) {
            false
        }
    }

    // Uses the shared client unless a positive timeout shorter than the default is requested
    private fun clientWithTimeout(timeout: Long): OkHttpClient {
        // A timeout of 0, a negative timeout, or one of 60000 or more uses the shared client. A
        // timeout of 5000 gets a derived client with 5-second connect, read and write timeouts.
        return if (1 > timeout || defaultTimeout <= timeout) {
            okHttpClient
        } else {
            okHttpClient.newBuilder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                .build()
        }
    }

    /**
     * Cancelling makes the enqueued call fail into onFailure with "abort". Removing the entry at
     * once stops any further progress events.
     */
    fun cancelTask(taskId: String) {
        val request = requests[taskId]
        if (request != null) {
            request.cancel()
            requests.remove(taskId)
        }
    }

    companion object {
        /**
         * Milliseconds. This is also the upper bound that clientWithTimeout allows a request to
         * shorten from.
         */
        private const val DEFAULT_CONNECTION_TIME_OUT = 60000L
        private const val MESSAGE_NIL = "url is null or nil"
        private const val MESSAGE_TIMEOUT = "fail:time out"
        private const val FILE_USER_PREFIX = "finfile://usr/"
        private const val FILE_FIN_PREFIX = "finfile://"
        private const val FILE_PREFIX = "file:"
    }
}
