/*
 * Checks how WebActivity handles a link carrying `dalsalor_kefu_action`. Each test opens the
 * activity on a local asset page and then calls the WebViewClient's `shouldOverrideUrlLoading`
 * directly with the link. Signed out, the link is consumed and a toast asks the user to sign in.
 * Signed in, a same-host link is reloaded with `platformId` and `token` appended. A link to
 * another host is still consumed but gets no token, and the token never appears in the log even
 * while `AppLogUtil` logging is on.
 */
package com.dalsalor.yiyuan.main.web

import android.app.Activity
import backend.BackendRule
import backend.signIn
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import tsch.stech.qtech.util.AppLogUtil
import tsch.stech.qtech.util.LoginHelper
import tsch.stech.sq.analytics.AppState

/** Customer service from a web page: the kefu work-order link asks a signed-out user to sign in, and reloads with the token. */
@RunWith(RobolectricTestRunner::class)
class WebActivityKefuTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun theKefuLinkNeedsLoginThenCarriesTheToken() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        WebActivity.jump(caller, "file:///android_asset/local.html")
        val page = Robolectric.buildActivity(WebActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val webView = page.mBinding.webView
        val client = shadowOf(webView).webViewClient
        val kefu = "http://127.0.0.1/order?dalsalor_kefu_action=1"

        // The link is reported as handled even when signed out; only the toast results.
        assertTrue(client.shouldOverrideUrlLoading(webView, kefu))
        assertEquals(page.getString(R.string.qiyu_string), ShadowToast.getTextOfLatestToast())

        signIn()
        assertTrue(client.shouldOverrideUrlLoading(webView, kefu))
        // Exact form: the existing query is kept, then `&platformId=` and `&token=` are appended
        // in that order.
        assertEquals("$kefu&platformId=${AppState.platformId}&token=${LoginHelper.getToken()}", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun aKefuLinkToAnotherHostGetsNoToken() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        WebActivity.jump(caller, "file:///android_asset/local.html")
        val webView = Robolectric.buildActivity(WebActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get().mBinding.webView
        signIn()

        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://other.example/order?dalsalor_kefu_action=1"))
        // `orEmpty` covers the case where nothing was loaded at all.
        assertFalse(shadowOf(webView).lastLoadedUrl.orEmpty().contains(LoginHelper.getToken()!!))
    }

    @Test
    fun theTokenIsNotWrittenToTheLog() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        WebActivity.jump(caller, "file:///android_asset/local.html")
        val webView = Robolectric.buildActivity(WebActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get().mBinding.webView
        signIn()
        // The global logging switch is turned on just for this call and restored in `finally`,
        // even if the call throws.
        AppLogUtil.enabled = true
        try {
            shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "http://127.0.0.1/order?dalsalor_kefu_action=1")
        } finally {
            AppLogUtil.enabled = false
        }
        // Proves the token did reach the URL, so the log check below is not passing vacuously.
        assertTrue(shadowOf(webView).lastLoadedUrl.contains(LoginHelper.getToken()!!))
        assertFalse(ShadowLog.getLogs().any { it.msg.contains(LoginHelper.getToken()!!) })
    }
}
