package com.dalsalor.yiyuan.main.web.pay

import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The WeChat H5 pay relay: loads the pay page with the game's Referer, hands a weixin:// link to WeChat and closes. */
@RunWith(RobolectricTestRunner::class)
class PayWeChatActivityTest {

    @Test
    fun loadsWithTheRefererAndHandsTheWeixinLinkOn() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        PayWeChatActivity.jump(from, "http://127.0.0.1/pay?order=7", "http://127.0.0.1/game")
        val page = Robolectric.buildActivity(PayWeChatActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val web = shadowOf(page.binding.webView)
        assertEquals("http://127.0.0.1/pay?order=7", web.lastLoadedUrl)
        assertEquals("http://127.0.0.1/game", web.lastAdditionalHttpHeaders["Referer"])

        // The String overload of `shouldOverrideUrlLoading` is deprecated in the platform API.
        @Suppress("DEPRECATION")
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(page.binding.webView, "weixin://wap/pay?prepayid=7"))
        val wechat = shadowOf(page).nextStartedActivityForResult
        assertEquals(Intent.ACTION_VIEW, wechat.intent.action)
        assertEquals("weixin://wap/pay?prepayid=7", wechat.intent.dataString)
        assertEquals(1002, wechat.requestCode)
        // Finishing is already set when the override returns, with no further looper idling
        // needed.
        assertTrue(page.isFinishing)
    }
}
