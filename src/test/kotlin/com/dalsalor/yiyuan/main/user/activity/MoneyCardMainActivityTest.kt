/*
 * Follows a money card purchase in one test. It logs in with a phone code through the app's HTTP
 * service and registers a package under WeChat's name. It then opens the card page and its
 * purchase popup, and finally returns from payment. waitUntil idles the main looper while polling
 * so that work posted to it runs; it gives up quietly after ten seconds, and the assertion after
 * each call reports the failure. The closing pause and resume lead to an order query that answers
 * unpaid.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.base.utils.AppInstallUtils
import backend.BackendRule
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.main.user.fragment.MoneyCardPurchaseFragment
import com.norteria.yiyuan.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tsch.stech.qtech.util.LoginHelper

/** Buying the money card: the card tiers show, a WeChat order is made, and the order stays unpaid so the card stays unopened. */
@RunWith(RobolectricTestRunner::class)
class MoneyCardMainActivityTest {

    @get:Rule val backend = BackendRule()

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() {
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
        }
    }

    /**
     * waitUntil returns without failing at the deadline, so the assertion that follows each call
     * is what reports a timeout.
     */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // Under Robolectric the main looper does not run by itself, so it is idled on each
            // pass to let posted results reach the views.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aWeChatCardOrderIsMadeAndTheCardStaysUnopened() {
        // blockingFirst waits for the login response on the test thread, so the login data exists
        // before any screen is built.
        val login = BTApp.getInstances().httpServer
            .mobileLogin(BasePresenter.buildPostParams(mapOf("mobile" to "13800000001", "code" to "123456")))
            .blockingFirst()
        LoginHelper.onLoginData(BTApp.getContext(), login.data)
        val wechat = PackageInfo()
        wechat.packageName = AppInstallUtils.WECHAT_PACKAGE
        // The suppression covers only the deprecated signatures field, which the package is given
        // so that it looks like a signed install.
        @Suppress("DEPRECATION")
        wechat.signatures = arrayOf(Signature("00"))
        // After installPackage, lookups of AppInstallUtils.WECHAT_PACKAGE in the package manager
        // find this package.
        shadowOf(BTApp.getContext().packageManager).installPackage(wechat)

        // The controller is kept so the activity's lifecycle can be driven at the end of the test.
        val controller = Robolectric.buildActivity(MoneyCardMainActivity::class.java).setup()
        val activity = controller.get()
        val rule = activity.findViewById<TextView>(R.id.text_view5)
        // 立即开通 appears once the card state has loaded as not opened; the assertion then repeats
        // the check, because waitUntil does not fail on its own.
        waitUntil { rule.text.toString() == "立即开通" }
        assertEquals("立即开通", rule.text.toString())
        assertEquals("未开通", activity.findViewById<TextView>(R.id.text_view3).text.toString())
        assertTrue(activity.supportFragmentManager.fragments.any { it is MoneyCardPurchaseFragment })

        // the purchase sheet: the second tier, WeChat, pay
        rule.performClick()
        // Robolectric keeps the latest PopupWindow on the application shadow, and its content view
        // is measured and laid out here so the RecyclerViews inside it create their rows.
        val sheet = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        // The sheet is measured at exactly 1080 wide and at most 1920 tall, then laid out at the
        // height it measured.
        sheet.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        sheet.layout(0, 0, 1080, sheet.measuredHeight)
        val tiers = sheet.findViewById<RecyclerView>(R.id.rv_payment_price)
        // findViewHolderForAdapterPosition finds only rows that layout created, which is why the
        // manual layout above is needed; position 1 is the second tier.
        tiers.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("季卡", sheet.findViewById<TextView>(R.id.tv_date).text.toString())
        sheet.findViewById<RecyclerView>(R.id.rv_pay_type).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        sheet.findViewById<TextView>(R.id.tv_confirm).performClick()
        // wxPayOrderId stays empty until the order answer comes back from the backend.
        waitUntil { activity.wxPayOrderId.isNotEmpty() }
        // The order id from the backend rule starts with ORD.
        assertTrue(activity.wxPayOrderId.startsWith("ORD"))

        // back from WeChat: the order is asked for and answers unpaid; the card is not opened
        controller.pause().resume()
        waitUntil { ShadowToast.getTextOfLatestToast() == "订单未支付" }
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast())
        // The button text is unchanged, so the card page did not switch to the opened state.
        assertEquals("立即开通", rule.text.toString())
    }
}
