package com.syvonix.lib.applet.client

/**
 * What the host's own loading content ([FinAppProcessClient.IAppletLoadingCallback]) may tell the
 * applet's launch: the load failed or succeeded, which page to go to, the download's progress.
 */
interface FinAppletLoadingController {

    fun onFail(code: Int, title: String?, message: String?, popupToast: Boolean)

    fun setIsCustomContentShowing(isShowing: Boolean)

    fun isCustomContentShowing(): Boolean

    fun onSuccess()

    fun toDownloadingPage(hasDownloadedApplet: Boolean)

    fun toDownloadedPage(hasDownloadedApplet: Boolean)

    fun setDownloadProgress(progress: Int)

    fun setProgressMax(max: Int)

    fun setProgress(progress: Int)

    fun checkAndHideLoading(success: Boolean, hasDownloadedApplet: Boolean)
}
