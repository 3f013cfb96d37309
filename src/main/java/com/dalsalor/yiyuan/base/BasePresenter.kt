package com.dalsalor.yiyuan.base

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.utils.GsonUtils
import io.reactivex.disposables.Disposable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import tsch.stech.qtech.util.PrefStore
import tsch.stech.sq.analytics.AppState
import java.io.File
import java.net.URLEncoder

/**
 * Base of the MVP presenters, and the one place that builds request parameters.
 *
 * Every request carries the common parameters ([commonParams]): the platform id, the app version
 * and, once logged in, the login token. The caller's own values come on top and win on a clash;
 * null values are left out (Retrofit refuses them in a query map). Query requests take the map
 * (the `...Params` builders), body requests the same map as JSON (the `...Body` builders), and
 * uploads a multipart form of the files.
 *
 * Each request in flight is kept in [subscriptionMap] under its endpoint path, so a repeated call
 * can dispose the pending one.
 */
open class BasePresenter<V> {

    @JvmField
    val subscriptionMap: HashMap<String, Disposable?> = HashMap()

    /** The same map as [subscriptionMap], under the name some presenters use. */
    @JvmField
    val requests: HashMap<String, Disposable?> = subscriptionMap

    /** The same map again, under the name the welfare presenters use. */
    @JvmField
    val disposables: HashMap<String, Disposable?> = subscriptionMap

    /** Disposes every request still running and forgets them. */
    open fun onDestroy() {
        for (d in subscriptionMap.values) {
            if (d != null && !d.isDisposed) d.dispose()
        }
        subscriptionMap.clear()
    }

    fun commonHeaders(): Map<String, String> = getHeaders()

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()

        /** The token of the stored login, empty when logged out. */
        @JvmStatic
        fun loginToken(): String {
            val json = PrefStore.getStringWithContext(BTApp.getContext(), AppState.loginKey)
            if (json.isNullOrEmpty()) return ""
            return try {
                JSONObject(json).optString("token", "")
            } catch (e: Exception) {
                ""
            }
        }

        @JvmStatic
        fun commonParams(): MutableMap<String, Any> {
            val map = LinkedHashMap<String, Any>()
            map["platformId"] = AppState.platformId
            map["version"] = BTApp.versionCode
            map["versionName"] = BTApp.version
            val token = loginToken()
            if (token.isNotEmpty()) map["token"] = token
            return map
        }

        @JvmStatic
        fun getHeaders(): Map<String, String> = commonParams().mapValues { it.value.toString() }

        /** Common parameters plus the caller's, nulls left out. */
        @JvmStatic
        fun buildParams(params: Map<String, *>?): Map<String, Any> {
            val map = commonParams()
            params?.forEach { (k, v) -> if (v != null) map[k] = v }
            return map
        }

        @JvmStatic
        fun toRequestBody(params: Map<String, *>?): RequestBody =
            GsonUtils.toJson(buildParams(params)).toRequestBody(JSON)

        // The names the callers use for the query form.
        @JvmStatic fun setGetParams(params: Map<String, *>?) = buildParams(params)
        @JvmStatic fun buildRequestParams(params: Map<String, *>?) = buildParams(params)
        @JvmStatic fun buildGetParams(params: Map<String, *>?) = buildParams(params)
        @JvmStatic fun buildQueryParams(params: Map<String, *>?) = buildParams(params)
        @JvmStatic fun buildParamMap(params: Map<String, *>?) = buildParams(params)
        @JvmStatic fun buildLoginParams(params: Map<String, *>?) = buildParams(params)
        @JvmStatic fun createParams(params: Map<String, *>?) = buildParams(params)
        @JvmStatic fun createPostParams(params: Map<String, *>?) = buildParams(params)
        @JvmStatic fun addCommonParams(params: Map<String, *>?) = buildParams(params)
        @JvmStatic fun withCommonParams(params: Map<String, *>?) = buildParams(params)
        @JvmStatic fun encodeParams(params: Map<String, *>?) = buildParams(params)
        @JvmStatic fun getParams(params: Map<String, *>?) = buildParams(params)
        @JvmStatic fun signParams(params: Map<String, *>?) = buildParams(params)
        @JvmStatic fun sign(params: Map<String, *>?) = buildParams(params)
        @JvmStatic fun toParamMap(params: Map<String, *>?) = buildParams(params)
        @JvmStatic fun toRequestParams(params: Map<String, *>?) = buildParams(params)
        @JvmStatic fun sqch(params: Map<String, *>?) = buildParams(params)
        @JvmStatic fun f(params: Map<String, *>?) = buildParams(params)

        // The names the callers use for the JSON body form.
        @JvmStatic fun setPostParams(params: Map<String, *>?) = toRequestBody(params)
        @JvmStatic fun setPostParams_encode(params: Map<String, *>?) = toRequestBody(params)
        @JvmStatic fun buildPostParams(params: Map<String, *>?) = toRequestBody(params)
        @JvmStatic fun buildRequestBody(params: Map<String, *>?) = toRequestBody(params)
        @JvmStatic fun createRequestBody(params: Map<String, *>?) = toRequestBody(params)
        @JvmStatic fun getRequestBody(params: Map<String, *>?) = toRequestBody(params)
        @JvmStatic fun getSignedRequestBock(params: Map<String, *>?) = toRequestBody(params)
        @JvmStatic fun buildBodyParams(params: Map<String, *>?) = toRequestBody(params)
        @JvmStatic fun createBody(params: Map<String, *>?) = toRequestBody(params)
        @JvmStatic fun <T> buildBody(params: Map<String, T>?) = toRequestBody(params)

        /** The url with the common and given parameters as its query, values url-encoded. */
        @JvmStatic
        fun buildSignedUrl(url: String, params: Map<String, *>?): String {
            val query = buildParams(params).entries.joinToString("&") { (k, v) ->
                URLEncoder.encode(k, "UTF-8") + "=" + URLEncoder.encode(v.toString(), "UTF-8")
            }
            return if (url.contains("?")) "$url&$query" else "$url?$query"
        }

        /**
         * A multipart form: the common parameters, `type` and, when given, `scene` as fields, and
         * each existing file under `file`. Paths that name no file are skipped.
         */
        @JvmStatic
        @JvmOverloads
        fun buildUploadParams(paths: List<String?>?, type: Int, scene: Any? = null): MultipartBody {
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            commonParams().forEach { (k, v) -> builder.addFormDataPart(k, v.toString()) }
            builder.addFormDataPart("type", type.toString())
            if (scene != null) builder.addFormDataPart("scene", scene.toString())
            paths?.forEach { path ->
                val file = if (path.isNullOrEmpty()) null else File(path)
                if (file != null && file.isFile) {
                    builder.addFormDataPart("file", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
                }
            }
            return builder.build()
        }

        @JvmStatic fun uploadImageBody(paths: List<String?>?, type: Int) = buildUploadParams(paths, type)
        @JvmStatic fun buildImageParts(paths: List<String?>?, type: Int) = buildUploadParams(paths, type)
        @JvmStatic fun buildUploadBody(paths: List<String?>?, type: Int) = buildUploadParams(paths, type)
        @JvmStatic fun createUploadBody(paths: List<String?>?, type: Int) = buildUploadParams(paths, type)
    }
}
