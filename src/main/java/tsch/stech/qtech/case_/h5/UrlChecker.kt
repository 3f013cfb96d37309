package tsch.stech.qtech.case_.h5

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
}
