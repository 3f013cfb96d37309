package com.dalsalor.yiyuan.manager

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import backend.BackendRule
import backend.signIn
import backend.texts
import backend.waitFor
import com.dalsalor.yiyuan.main.home.activity.MainActivity
import com.dalsalor.yiyuan.main.home.fragment.RecommendFragment
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The new-user gift card on the home feed: unfinished until a game download is reported, then claimed into a dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // tall enough that every row the test reads is laid out
class NewUserGiftManagerTest {

    @get:Rule val backend = BackendRule()

    private var main: ActivityController<MainActivity>? = null

    /**
     * The gift manager is a process-wide singleton: an earlier test's screens leave it mid-load (a reload is then skipped)
     * or with a posted gift its dropped main looper never delivered (later posts are then dropped). Start it afresh.
     */
    @Before
    fun freshGift() {
        NewUserGiftManager.instance.apply {
            loadDisposable?.dispose(); downGameDisposable?.dispose()
            loading = false; downGameDisposable = null; giftLiveData.value = null
            val notSet = LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
            LiveData::class.java.getDeclaredField("mPendingData").apply { isAccessible = true }.set(giftLiveData, notSet)
            getNewUserGift()
        }
    }

    @After
    fun end() {
        waitFor { !NewUserGiftManager.instance.loading } // its last load lands in this test, not in the next one
        main?.destroy() // the main screen leaves the activity stack
        // A banner Main showed (an @-message an earlier test left) ends with it: the notification loop resumes on the main
        // looper and waits for the next one; left queued, that resume is dropped and the loop shows no banner again.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    @Test
    fun aReportedDownloadMakesTheGiftClaimable() {
        signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { this.main = it }
        val shown = { texts(main.get().window.decorView) }
        waitFor { "星海远征" in shown() }
        // pull to refresh on the first tab reloads the gift
        all(main.get().supportFragmentManager).filterIsInstance<RecommendFragment>()
            .first { it.requireArguments().getBoolean("isFirstRecommend") }.onRefresh()
        waitFor { "未完成" in shown() && !NewUserGiftManager.instance.loading } // the reload has answered
        // before the swell ends: the swollen amount beside the normal one, and the countdown's minutes in their own slot
        val card = main.get().window.decorView
        assertEquals("10元", card.findViewById<TextView>(R.id.title_text).text.toString())
        assertEquals("00", card.findViewById<TextView>(R.id.label_text).text.toString())

        NewUserGiftManager.instance.postDownGameEvent(1001) // as the download reporter does
        waitFor { "领取" in shown() }
        main.get().window.decorView.findViewById<TextView>(R.id.count_text).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(
            "5元新人红包已发放到（我的-我的代金券），请查收；更多福利可到（福利中心）体验哦~",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.code_text).text.toString()
        )
    }
}
