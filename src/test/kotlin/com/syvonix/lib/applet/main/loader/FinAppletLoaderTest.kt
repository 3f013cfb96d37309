package com.syvonix.lib.applet.main.loader

import android.os.Looper
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.main.appletScreen
import com.syvonix.lib.applet.modules.appletloadinglayout.FinAppletLoadingPage
import com.syvonix.lib.applet.rest.model.Package
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FinAppletLoaderTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun loaderOpensLocalAppletAndShowsLoadFailures() {
        // No store key: the screen's own launch stops at the licence check; its loader runs behind it.
        val activity = appletScreen("{\"appId\":\"ld1\"}")
        val loader = FinAppletLoader(activity)
        val container = activity.finAppletContainer
        loader.onCreate(FinAppInfo(appId = "ld1", requestType = "local").apply {
            isOfflineWeb = true
            packages = listOf(Package("main", "/"))
        })
        idle()
        // A local applet loads from the caller's info and, ready, is launched.
        assertEquals("0.0.0", container.finAppInfo.frameworkVersion)
        assertEquals(listOf("hot_start"), container.stateManager.events)

        // Info and download failures show on the error page; a blank message gets the download text.
        val page = container.loadingPage as FinAppletLoadingPage
        loader.onGetAppletInfoFailure(false, 12023, "", "No info")
        idle()
        assertEquals("No info(12023)", page.failureMessage.text)
        loader.onDownloadAppletFinished(false, 500, "", " ")
        idle()
        assertEquals(activity.getString(R.string.fin_applet_service_exception_download_failed) + "(500)", page.failureMessage.text)

        // A store applet of an unknown type is refused.
        assertThrows(IllegalArgumentException::class.java) { loader.onCreate(FinAppInfo(appId = "ld1", appType = "beta")) }
    }
}
