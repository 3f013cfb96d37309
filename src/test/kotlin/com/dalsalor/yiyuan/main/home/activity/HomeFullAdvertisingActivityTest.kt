package com.dalsalor.yiyuan.main.home.activity

import android.content.Intent
import android.view.View
import com.dalsalor.yiyuan.bean.main.PopBean
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A home full-screen image ad (popType 4): shown, a tap opens its game, and it closes by itself after 5 s. */
@RunWith(RobolectricTestRunner::class)
class HomeFullAdvertisingActivityTest {

    @Test
    fun anImageAdOpensItsGameAndClosesAfterFiveSeconds() {
        val pop = PopBean(2, PopBean.DataListBean(popPage = "home", popType = 4, popUrl = "http://127.0.0.1/img/ad.png", jumpType = 2, jumpurl = "1001"))
        val intent = Intent(RuntimeEnvironment.getApplication(), HomeFullAdvertisingActivity::class.java)
            .putExtra(HomeFullAdvertisingActivity.POP_BEAN, pop)
        val ad = Robolectric.buildActivity(HomeFullAdvertisingActivity::class.java, intent).setup().get()
        assertEquals(View.VISIBLE, ad.findViewById<View>(R.id.iv_full).visibility)
        assertEquals(View.GONE, ad.findViewById<View>(R.id.video_full).visibility)

        ad.findViewById<View>(R.id.iv_full).performClick()
        assertEquals(1001, shadowOf(ad).nextStartedActivity.getIntExtra(GameInfoActivity.KEY_GAME_ID, 0))
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertFalse(ad.isFinishing)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(ad.isFinishing)
    }
}
