/*
 * Recognises deep links that start with the configured URL scheme and opens the applet named in
 * the path, passing the query parameters as start parameters.
 */
package app.route

import android.content.Context
import android.net.Uri
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest

class UrlRouter(private val context: Context) {

    private val appIdRegex = Regex("applet/appid/(.*)")

    fun getUrlScheme(): String {
        return context.getString(R.string.fin_applet_router_url_scheme)
    }

    fun isRouterUrl(url: String): Boolean {
        return url.startsWith(getUrlScheme())
    }

    fun route(url: String) {
        if (!isRouterUrl(url)) {
            return
        }
        val urlPath = url.substringAfter("://")
        if (appIdRegex.matches(urlPath)) {
            val appId = appIdRegex.matchEntire(urlPath)?.groupValues?.get(1)?.substringBefore("?")
            if (appId.isNullOrBlank()) {
                return
            }
            val params = LinkedHashMap<String, String>().also { map ->
                val uri = Uri.parse(url)
                uri.queryParameterNames?.forEach {
                    // A parameter without a value is stored as an empty string.
                    map.put(it, uri.getQueryParameter(it) ?: "")
                }
            }
            // A non-empty apiServer selects the two-argument request; apiServer also stays in the
            // start parameters.
            val request = params["apiServer"]?.takeIf { it.isNotEmpty() }
                ?.let { IFinAppletRequest.fromAppId(it, appId) }
                ?: IFinAppletRequest.fromAppId(appId)
            FinAppClient.appletApiManager.startApplet(context, request.setStartParams(params))
        }
    }

}
