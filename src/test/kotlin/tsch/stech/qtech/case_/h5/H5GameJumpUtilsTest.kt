package tsch.stech.qtech.case_.h5

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.signInWithUserData
import backend.texts
import backend.waitFor
import backend.touch
import backend.waitForFrames
import com.dalsalor.yiyuan.dialog.game.PlayingH5GameDialog
import com.norteria.yiyuan.R
import com.dalsalor.yiyuan.bean.game.PlayingH5GameBean
import com.dalsalor.yiyuan.main.game.activity.GameInfoTagRankActivity
import com.dalsalor.yiyuan.main.helper.WebGameEntranceFloatHelper
import com.dalsalor.yiyuan.main.login.activity.PhoneAuthActivity
import com.dalsalor.yiyuan.manager.UserManager
import com.norteria.webgame.WebGameActivity
import com.norteria.webgame.activity.LandWebGameActivity1
import com.norteria.webgame.activity.WebGameActivity2
import com.norteria.webgame.util.JumpUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWindowManagerImpl
import tsch.stech.qtech.visibility.H5GameInfo

/** Entering an H5 game: the three-game limit of the float, the sign-in gate, an H5 game's play button on its tag's ranking
 *  (its page) and the game screen slots. */
@RunWith(RobolectricTestRunner::class)
class H5GameJumpUtilsTest {

    @get:Rule val backend = BackendRule()

    /**
     * One instance shared by every test, which is why tearDown empties it.
     */
    private val float = WebGameEntranceFloatHelper.instance

    @After
    fun tearDown() {
        // Removing by each screen class clears whatever game was added with it.
        listOf(WebGameActivity::class.java, WebGameActivity2::class.java, LandWebGameActivity1::class.java)
            .forEach { float.removeGameByActivity(it) }
        H5GameJumpUtils.getInstance().pendingJump = false
    }

    @Test
    fun aFourthGameIsRefusedAndAGuestIsSentToSignIn() {
        // Logging out leaves no token, so an allowed entry must go to sign-in.
        UserManager.getInstance().logout()
        // Three games, one per screen class, fill the float to its limit before the fourth is
        // tried.
        float.addGameWithActivity(PlayingH5GameBean(gameId = 1), WebGameActivity::class.java)
        float.addGameWithActivity(PlayingH5GameBean(gameId = 2), WebGameActivity2::class.java)
        float.addGameWithActivity(PlayingH5GameBean(gameId = 3), LandWebGameActivity1::class.java)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val jump = H5GameJumpUtils.getInstance()

        // Game 4 is not already in the full float, so it is refused: no pending jump and no screen
        // started.
        jump.enterGame(activity, "http://127.0.0.1/g4", H5GameInfo(4, "四"), 0)
        assertFalse(jump.pendingJump)
        assertNull(shadowOf(activity).nextStartedActivity)

        // a game already in the float may be entered again; without a token the sign-in screen opens
        jump.enterGame(activity, "http://127.0.0.1/g2", H5GameInfo(2, "二"), 0)
        // Game 2 is already in the float, so it is let through: its url is kept and pendingJump is
        // set before sign-in opens.
        assertTrue(jump.pendingJump)
        assertEquals("http://127.0.0.1/g2", jump.gameUrl)
        assertEquals(PhoneAuthActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun theFloatListsTheRunningGamesWhereCloseEndsOneAndATapReturnsToTheOther() {
        signInWithUserData() // the float shows for a member only
        float.addGameWithActivity(PlayingH5GameBean(gameId = 1001, gameName = "星海远征", h5Url = "http://127.0.0.1/g1"), WebGameActivity::class.java)
        float.addGameWithActivity(PlayingH5GameBean(gameId = 1002, gameName = "龙骑战歌", h5Url = "http://127.0.0.1/g2"), WebGameActivity2::class.java)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        float.showFloat()
        // Read anew on each call, because the float adds its window after showFloat returns.
        val views = { Shadow.extract<ShadowWindowManagerImpl>(host.windowManager).views }
        // Waits until one of the window manager's views holds the float ball.
        waitForFrames { views().any { it.findViewById<View>(R.id.float_ball) != null } }
        touch(views().firstNotNullOf { it.findViewById<View>(R.id.float_ball) })
        waitForFrames { (ShadowDialog.getLatestDialog() as? PlayingH5GameDialog)?.isShowing == true }
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_game_list)
        // each with the sub-account the user plays it under (the stand-in's first role)
        waitForFrames { texts(list) == listOf("星海远征", "小号：星海旅人1号", "龙骑战歌", "小号：星海旅人1号") && list.getChildAt(1).bottom > 0 }
        // Closing the first row ends that game: the list and the float's count both drop to one.
        touch(list.getChildAt(0).findViewById<View>(R.id.iv_close))
        waitForFrames { texts(list) == listOf("龙骑战歌", "小号：星海旅人1号") }
        assertEquals(1, float.gameCount)
        // Tapping the remaining row starts the screen class that game was added with.
        touch(list.getChildAt(0))
        assertEquals(WebGameActivity2::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
    }

    @Test
    fun anH5GameOnItsTagsRankingOpensItsPage() {
        signInWithUserData()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        GameInfoTagRankActivity.start(host, "休闲", "6")
        // The ranking screen is built from the intent that start() queued on the host.
        val ranking = Robolectric.buildActivity(GameInfoTagRankActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val list = ranking.findViewById<RecyclerView>(R.id.recycler_view)
        // Each call measures and lays out the decor view at exactly 1080x4000 (0x40000000 is
        // MeasureSpec.EXACTLY), so the list lays out its rows. It then returns the first row whose
        // texts contain the game's name, or null.
        val row = { // 海岛物语, an H5 game: its play button
            ranking.window.decorView.run { measure(1080 or 0x40000000, 4000 or 0x40000000); layout(0, 0, 1080, 4000) }
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "海岛物语" in texts(it) }
        }
        // Waits until the row has loaded and its play button is shown.
        waitFor { row()?.findViewById<View>(R.id.tv_playing_game)?.isShown == true }
        touch(row()!!.findViewById(R.id.tv_playing_game))
        waitFor { shadowOf(host).peekNextStartedActivity() != null }
        val game = shadowOf(host).nextStartedActivity
        assertEquals(WebGameActivity::class.java.name, game.component?.className)
        // The url ends with the game's id, 1008.
        assertTrue(game.getStringExtra(JumpUtils.EXTRA_URL)!!.endsWith("/h5/1008"))
    }

    @Test
    fun gameScreensAreChosenByHowManyGamesRun() {
        val jump = H5GameJumpUtils.getInstance()
        // Slot counts 0 and 3 both pick WebGameActivity and 2 picks WebGameActivity2. For
        // landscape games, 1 picks LandWebGameActivity1.
        assertEquals(WebGameActivity::class.java, jump.getWebGameActivityClass(0))
        assertEquals(WebGameActivity2::class.java, jump.getWebGameActivityClass(2))
        assertEquals(WebGameActivity::class.java, jump.getWebGameActivityClass(3))
        assertEquals(LandWebGameActivity1::class.java, jump.getLandWebGameActivityClass(1))
    }
}
