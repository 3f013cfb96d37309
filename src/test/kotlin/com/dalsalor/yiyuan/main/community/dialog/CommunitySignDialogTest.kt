/*
 * Checks CommunitySignDialog in two ways. The first test adds ChatCommunityFragment for circle
 * 1001 to a bare activity and waits for the sign dialog to appear. It checks the day count and the
 * header views once they are laid out, then closes the dialog. A second communitySign through the
 * activity's ViewModel must then report no new sign and show no new dialog. The second test points
 * the API base URL at a MockWebServer and shows a dialog built directly with a guide game. It
 * touches the download button and counts the requests that reach the guide download path.
 */
package com.dalsalor.yiyuan.main.community.dialog

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.core.main.http.ApiFactory
import backend.BackendRule
import backend.await
import backend.signIn
import backend.touch
import backend.waitFor
import backend.waitForFrames
import com.dalsalor.yiyuan.bean.chart.SwapCommentBean
import com.dalsalor.yiyuan.bean.community.CommunitySignGuideGameBean
import com.dalsalor.yiyuan.bean.community.CommunitySignInfoBean
import com.dalsalor.yiyuan.main.chat.fragment.ChatCommunityFragment
import com.dalsalor.yiyuan.main.chat.viewmodel.ChatCommunityViewModel
import com.norteria.yiyuan.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.util.concurrent.TimeUnit

/** Entering a circle signs a signed-in user in for the day; the sign dialog counts the day, once a day. */
@RunWith(RobolectricTestRunner::class)
class CommunitySignDialogTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun enteringACircleSignsTheDayOnce() {
        signIn()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val circle = SwapCommentBean(commentId = "1001", gameId = 1001, circleId = "c1001", tid = "t1001")
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ChatCommunityFragment.newInstance(circle, 0)).commitNow()
        // getLatestDialog returns the most recently shown dialog, so this waits until that dialog
        // is the sign dialog.
        waitFor { ShadowDialog.getLatestDialog() is CommunitySignDialog }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("1", dialog.findViewById<TextView>(R.id.tv_sign_day_num).text.toString())
        // the month's count heads the dialog, with 签到记录 and the close icon beside it
        val close = dialog.findViewById<android.view.View>(R.id.iv_close)
        // Heights are only known after layout. Waiting frames until the close icon has a size lets
        // the next checks read real heights.
        waitForFrames { close.width > 0 && close.height > 0 }
        val month = dialog.findViewById<TextView>(R.id.tv_sign_month)
        assertTrue(month.height > 0 && month.text.endsWith("月累计签到"))
        assertTrue(dialog.findViewById<TextView>(R.id.tv_sign_record).run { text == "签到记录" && height > 0 })
        dialog.findViewById<android.view.View>(R.id.iv_close).performClick()
        assertFalse(dialog.isShowing)

        // Signing again the same day is no new sign: the count stays and no award comes.
        val vm = ViewModelProvider(activity)[ChatCommunityViewModel::class.java]
        // ViewModelProvider keyed on the activity returns the activity-scoped instance, and its
        // signResult is read next.
        vm.communitySign(1001)
        // await waits for a value whose data says newSign is false. The !! fails the test if no
        // data came.
        val again = vm.signResult.await { it.data?.newSign == false }!!.data
        assertEquals("1", again.signInfo.signDayNum)
        assertEquals(0, again.signAwardList.size)
        // Every earlier day of the month is missed; 6 more days give the large award.
        assertEquals(LocalDate.now().dayOfMonth - 1, again.signInfo.leakDayNum)
        assertEquals(6, again.signInfo.richDayNum)
        // The repeated sign opened no second dialog, so the latest is still the one closed above.
        assertEquals(dialog, ShadowDialog.getLatestDialog())
    }

    @Test
    fun aTapOnTheGuideGameDownloadSubmitsItOnce() {
        // a server that answers every request, so each guide download submission can be counted
        val server = MockWebServer()
        // Every request gets a body with code 0, so no call fails and each one is recorded.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("""{"code":0,"message":""}""")
        }
        server.start()
        // Set before the activity and dialog are built, so that requests built from this base go
        // to the mock server under /appapi/.
        System.setProperty(ApiFactory.BASE_URL_PROPERTY, server.url("/appapi/").toString())
        try {
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            val vm = ViewModelProvider(activity)[ChatCommunityViewModel::class.java]
            // nowTime is given in seconds, from milliseconds divided by 1000.
            val signInfo = CommunitySignInfoBean(nowTime = System.currentTimeMillis() / 1000, signDayNum = "1", signId = "5")
            val guide = CommunitySignGuideGameBean(endTime = System.currentTimeMillis().toString(), gameName = "星海远征",
                gameId = 1001, packageName = "com.example.xinghai", guideId = 7)
            val dialog = CommunitySignDialog(activity, 1001, 0, signInfo, emptyList(), guide, vm)
            dialog.show()
            val download = dialog.findViewById<android.view.View>(R.id.btn_guide_download)
            // touch hits the view where it is drawn, so it needs a laid-out size.
            waitForFrames { download.width > 0 && download.height > 0 }

            touch(download)
            var submitted = 0
            // takeRequest returns null after three quiet seconds, which ends the loop. Only the
            // guide download path is counted, so other requests do not matter, while a second
            // submission would make the count 2.
            while (true) {
                val request = server.takeRequest(3, TimeUnit.SECONDS) ?: break
                if (request.path == "/appapi/community/sign/guideDownload") submitted++
            }
            assertEquals(1, submitted)
        } finally {
            // Shutting down in finally releases the server even when the assertion fails.
            server.shutdown()
        }
    }
}
