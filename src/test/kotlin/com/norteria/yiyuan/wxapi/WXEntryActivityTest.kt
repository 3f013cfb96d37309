/*
 * Passes WeChat's callbacks straight to WXEntryActivity and checks their effects on the app's
 * other activities. Pay responses go to onResp on fresh entry activities while a recharge page is
 * open, and the page reacts according to the error code. A ShowMessageFromWX request whose extInfo
 * is JSON goes to onReq, which starts the splash with a deep link.
 */
package com.norteria.yiyuan.wxapi

import backend.BackendRule
import backend.signIn
import backend.waitFor
import com.dalsalor.yiyuan.main.splash.SplashActivity
import com.dalsalor.yiyuan.main.user.activity.YYRechargeActivity
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** WeChat's callbacks: a failed pay answer leaves the recharge page open, a paid one closes it; a launch from WeChat opens its H5 page through the splash. */
@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun payAnswersReachTheRechargePageAndALaunchOpensItsPage() {
        // The recharge page is opened as a signed-in user.
        signIn()
        val recharge = Robolectric.buildActivity(YYRechargeActivity::class.java).setup().get()
        // errCode -2 leaves the recharge page open.
        Robolectric.buildActivity(WXEntryActivity::class.java).setup().get().onResp(PayResp().apply { errCode = -2 })
        assertFalse(recharge.isFinishing)
        Robolectric.buildActivity(WXEntryActivity::class.java).setup().get().onResp(PayResp().apply { errCode = 0 }) // a test's own paid answer
        // The recharge page closes asynchronously after errCode 0, so the test polls.
        waitFor { recharge.isFinishing }

        // Each callback is delivered to a freshly built entry activity.
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        val ext = WXAppExtendObject().apply { extInfo = """{"wxChannelKey":"c1","weixinJumpToH5":"http://127.0.0.1/h5"}""" }
        entry.onReq(ShowMessageFromWX.Req().apply { message = WXMediaMessage(ext) })
        val splash = shadowOf(entry).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, splash.component!!.className)
        // The H5 address follows path= as it stands, not encoded; wxChannelKey is not checked
        // here.
        assertEquals("yiyuan://norteria/web?path=http://127.0.0.1/h5", splash.dataString)
    }
}
