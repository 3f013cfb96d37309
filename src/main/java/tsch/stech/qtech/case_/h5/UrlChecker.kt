package tsch.stech.qtech.case_.h5

import app.core.main.http.ApiFactory
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import tsch.stech.qtech.if_.UrlConstants

object UrlChecker {
    fun isHttpUrl(url: String): Boolean {
        return (url.startsWith("http://") || url.startsWith("https://")) && !url.startsWith("https://base/")
    }

    fun isShareUrl(url: String): Boolean {
        // http links are rewritten to https first, so either scheme matches the share prefix.
        val httpsUrl = if (!url.startsWith("https://")) {
            url.replace("http://", "https://")
        } else {
            url
        }
        return httpsUrl.startsWith(UrlConstants.H5_HOST)
    }

    /** Whether [url] is on a host the login token already goes to: the kefu work-order host or the API host, by the same scheme. */
    fun isTokenHost(url: String): Boolean {
        val target = url.toHttpUrlOrNull() ?: return false
        return listOf(UrlConstants.KEFU_HOST, ApiFactory.baseUrl()).any { own ->
            own.toHttpUrlOrNull()?.let { it.scheme == target.scheme && it.host == target.host } == true
        }
    }
}
