/*
 * Drives the push-click path and the message detail screen under Robolectric. The first test signs
 * in, feeds PushMessageService.handleClickJump a JSON payload, reads the started intents off the
 * application's shadow, then builds the detail activity from the captured intent and polls until
 * its WebView has loaded the expected message text. The second test binds a MessageDetailAdapter
 * into a bare RecyclerView and checks that a tel: link handed to the WebView's client starts no
 * activity.
 */
package com.dalsalor.yiyuan.main.jpush

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.signIn
import backend.waitFor
import com.dalsalor.yiyuan.bean.message.MessageDetailBean
import com.dalsalor.yiyuan.main.home.activity.MainActivity
import com.dalsalor.yiyuan.main.message.adapter.MessageDetailAdapter
import com.dalsalor.yiyuan.main.message.activity.MessageDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Tapping a message push (type 27) opens the main screen and, over it, the pushed message's text. */
@RunWith(RobolectricTestRunner::class)
class PushMessageServiceTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun aMessagePushOpensThatMessage() {
        signIn()
        // Both intents are read from the application's shadow, so handleClickJump is expected to
        // start its screens from the application context it is given.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        PushMessageService.handleClickJump(RuntimeEnvironment.getApplication(), """{"actionType":27,"messageId":801}""")
        val detail: Intent = app.nextStartedActivity // the latest first
        assertEquals(MessageDetailActivity::class.java.name, detail.component!!.className)
        // The second intent popped must be the main screen, so exactly this order is expected:
        // main started first, detail started last, on top of it.
        assertEquals(MainActivity::class.java.name, app.nextStartedActivity.component!!.className)

        val activity = Robolectric.buildActivity(MessageDetailActivity::class.java, detail).setup().get()
        val list = activity.mBinding.recyclerView
        waitFor {
            // A RecyclerView creates no view holders until it is measured and laid out, so the
            // layout is repeated on each poll while the message data arrives.
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            val web = list.findViewHolderForAdapterPosition(0)?.itemView?.let { it.findViewById<WebView>(com.norteria.yiyuan.R.id.webView) }
            web != null && shadowOf(web).lastLoadDataWithBaseURL?.data?.contains("星海远征 开服庆典开始了") == true
        }
    }

    @Test
    fun aPhoneLinkInAMessageOpensNothing() {
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(page).apply { layoutManager = LinearLayoutManager(page); adapter = MessageDetailAdapter(MessageDetailBean.Data(content = "客服 10086")) }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val web = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<WebView>(com.norteria.yiyuan.R.id.webView)
        // Calls the WebView client's override hook directly, as a tapped link would; the assertion
        // below expects the page to start nothing for the tel: scheme.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "tel:10086")
        assertNull(shadowOf(page).nextStartedActivity)
    }
}
