/*
 * Covers HomeFullAdvertisingActivity, the full-screen ad that Main opens. The first test lets Main
 * start the ad by clearing ShareElementJumpHelper's jumping flag and catches the started intent.
 * It then checks that the image is shown, that a tap opens game 1009, and that the screen finishes
 * between 4 and 6 seconds of main-looper time. The other tests build the activity from a PopBean
 * passed in the POP_BEAN extra. With popType 3 the video must play and the close icon must end the
 * screen. With popType 4 the test checks the shared-element return transition.
 */
package com.dalsalor.yiyuan.main.home.activity

import android.content.Intent
import android.transition.TransitionValues
import android.view.View
import android.view.ViewGroup
import backend.BackendRule
import backend.touch
import backend.waitForFrames
import com.dalsalor.yiyuan.bean.main.PopBean
import com.dalsalor.yiyuan.custom.dkplayer.base.VideoEnableSensorView
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.home.helper.ShareElementJumpHelper
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The stand-in's home pop, a full-screen image ad (popType 4): Main opens it, a tap opens its game, and it closes by itself after 5 s. */
@RunWith(RobolectricTestRunner::class)
class HomeFullAdvertisingActivityTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun mainOpensTheImageAdWhichOpensItsGameAndClosesAfterFiveSeconds() {
        // BackendRule keeps a test's Main from opening the ad: this one does
        ShareElementJumpHelper::class.java.getDeclaredField("jumping").apply { isAccessible = true }.setBoolean(ShareElementJumpHelper.instance, false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        var intent: Intent? = null
        // Polls frames and keeps the first started intent aimed at HomeFullAdvertisingActivity.
        // Other intents taken from the queue are dropped. The elvis keeps an intent that was
        // already found, because later polls return null or other activities.
        waitForFrames { intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.component?.className == HomeFullAdvertisingActivity::class.java.name } ?: intent; intent != null }
        // Builds the ad from the caught intent, because Robolectric does not launch started
        // activities by itself.
        val ad = Robolectric.buildActivity(HomeFullAdvertisingActivity::class.java, intent).setup().get()
        assertEquals(View.VISIBLE, ad.findViewById<View>(R.id.iv_full).visibility)
        assertEquals(View.GONE, ad.findViewById<View>(R.id.video_full).visibility)

        ad.findViewById<View>(R.id.iv_full).performClick()
        assertEquals(1009, shadowOf(ad).nextStartedActivity.getIntExtra(GameInfoActivity.KEY_GAME_ID, 0))
        // After 4 seconds the ad is still open. After 2 more, 6 in all, it has finished, which
        // brackets the five-second close.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertFalse(ad.isFinishing)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(ad.isFinishing)
        main.destroy()
    }

    @Test
    fun aVideoAdPlaysItsVideo() {
        // Here popType 3 gives the video layout, where the image test above used 4. jumpurl names
        // game 1009.
        val pop = PopBean(data = PopBean.DataListBean(popType = 3, popUrl = "http://127.0.0.1/ad.mp4", jumpType = 2, jumpurl = "1009"))
        val ad = Robolectric.buildActivity(HomeFullAdvertisingActivity::class.java,
            Intent().putExtra(HomeFullAdvertisingActivity.POP_BEAN, pop)).setup().get()
        // isPlaying is true right after setup, which shows the video starts with no tap.
        assertTrue(ad.findViewById<VideoEnableSensorView<*>>(R.id.video_full).isPlaying)
    }

    @Test
    fun aVideoAdClosesByItsCloseIcon() {
        val pop = PopBean(data = PopBean.DataListBean(popType = 3, popUrl = "http://127.0.0.1/ad.mp4", jumpType = 2, jumpurl = "1009"))
        val ad = Robolectric.buildActivity(HomeFullAdvertisingActivity::class.java,
            Intent().putExtra(HomeFullAdvertisingActivity.POP_BEAN, pop)).setup().get()
        // Waits until the close icon has been laid out with a width, so the touch lands inside it.
        waitForFrames { ad.findViewById<View>(R.id.iv_close).width > 0 }
        touch(ad.findViewById<View>(R.id.iv_close))
        assertTrue(ad.isFinishing)
    }

    @Test
    fun theReturnTransitionLeavesAViewWithoutEndValuesUnanimated() {
        val pop = PopBean(data = PopBean.DataListBean(popType = 4, popUrl = "http://127.0.0.1/ad.png", jumpType = 2, jumpurl = "1009"))
        val ad = Robolectric.buildActivity(HomeFullAdvertisingActivity::class.java,
            Intent().putExtra(HomeFullAdvertisingActivity.POP_BEAN, pop)).setup().get()
        val root = ad.window.decorView as ViewGroup
        // a view shown only on the ad's side of the return: it has start values and no end values
        assertNull(ad.window.sharedElementReturnTransition.createAnimator(root, TransitionValues(ad.findViewById(R.id.iv_full)), null))
    }
}
