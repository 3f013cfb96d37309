package com.dalsalor.yiyuan.manager

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The new-user gift card on the home feed: unfinished until a game download is reported, then claimed into a dialog. */
@RunWith(RobolectricTestRunner::class)
class NewUserGiftManagerTest {

    @get:Rule val backend = BackendRule()

    private var main: ActivityController<MainActivity>? = null

    /** The gift manager is a process-wide singleton: each test starts it with no request in flight, loading afresh. */
    @Before
    fun freshGift() {
        NewUserGiftManager.instance.apply { loading = false; downGameDisposable = null; giftLiveData.value = null; getNewUserGift() }
    }

    @After
    fun end() {
        main?.destroy() // the main screen leaves the activity stack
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
        waitFor { "未完成" in shown() }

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
