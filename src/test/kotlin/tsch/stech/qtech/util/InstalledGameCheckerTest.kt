package tsch.stech.qtech.util

import android.content.pm.PackageInfo
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import backend.BackendRule
import backend.signIn
import backend.texts
import backend.touch
import backend.waitFor
import backend.waitForFrames
import com.dalsalor.yiyuan.main.user.activity.MyGamesActivity
import com.dalsalor.yiyuan.main.user.fragment.MyPlayGamesFragment
import com.dalsalor.yiyuan.main.user.fragment.MyPlayingGamesFragment
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import java.io.File
import lib.base.core.feature.download.model.status.DownloadStatus
import lib.base.core.feature.download.report.DownloadReporter
import com.norteria.yiyuan.R
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tsch.stech.qtech.for_.download.DownloadManager2
import tsch.stech.sq.analytics.AppState

/** My games → 正在玩: of the games' packages the stand-in names, the one installed on the device gets the page, showing its name;
 *  玩过的 lists the games the user's downloads finished, a downloaded one ready to install. */
@RunWith(RobolectricTestRunner::class)
class InstalledGameCheckerTest {

    @get:Rule val backend = BackendRule()

    @Before @After
    fun reset() { // its scan results (an earlier my-games screen's too) stay with the process
        InstalledGameChecker.instance?.executor?.shutdown()
        InstalledGameChecker.instance = null
    }

    @Test
    fun thePlayingTabShowsTheInstalledGame() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.example.standin.game1001" })
        signIn()
        val games = Robolectric.buildActivity(MyGamesActivity::class.java).setup()
        val playing = games.get().supportFragmentManager.fragments.filterIsInstance<MyPlayingGamesFragment>().single()
        val pager = playing.requireView().findViewById<ViewPager>(R.id.viewPager_playing_game)
        waitForFrames { pager.childCount == 1 }
        assertEquals(listOf(1001), InstalledGameChecker.getInstance().getInstalledIds())
        assertEquals("星海远征", pager.getChildAt(0).findViewById<TextView>(R.id.text_view).text.toString())
        assertEquals(View.VISIBLE, playing.requireView().findViewById<View>(R.id.has_playingGame).visibility)

        // each opening of my games scans again: the third scan waits in the pool's queue (which must take it) and runs
        val checker = InstalledGameChecker.getInstance()
        repeat(2) {
            checker.startScan(games.get(), checker.games)
            waitFor { checker.installedGames.map { it.gameId } == listOf(1001) }
        }
        games.destroy()
    }

    @Test
    fun aGameUninstalledSinceTheLastOpeningIsNoLongerPlaying() {
        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        packages.installPackage(PackageInfo().apply { packageName = "com.example.standin.game1001" })
        signIn()
        val first = Robolectric.buildActivity(MyGamesActivity::class.java).setup()
        waitFor { InstalledGameChecker.getInstance().getInstalledIds() == listOf(1001) }
        first.destroy()

        // the game is uninstalled; my games, opened again, scans again and shows no game playing
        packages.removePackage("com.example.standin.game1001")
        val games = Robolectric.buildActivity(MyGamesActivity::class.java).setup()
        val playing = games.get().supportFragmentManager.fragments.filterIsInstance<MyPlayingGamesFragment>().single()
        waitForFrames { playing.requireView().findViewById<View>(R.id.no_paying_game_ll).visibility == View.VISIBLE }
        assertEquals(listOf<Int>(), InstalledGameChecker.getInstance().getInstalledIds())
        games.destroy()
    }

    @Test
    fun thePlayedTabListsADownloadedGameReadyToInstall() {
        signIn()
        val app = RuntimeEnvironment.getApplication()
        val apk = File(AppState.downloadDir, "game1002.apk").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(20 * 1024)) }
        val game = DownloadEntity().apply { gameId = 1002; key = "k1002"; url = "http://127.0.0.1/apk/game1002.apk"; path = apk.path; status = 2
            packageName = "com.example.standin.game1002"; total = apk.length(); offset = total }
        DownloadManager2.getInstance(app).addTask(game) // downloaded, not yet installed
        DownloadReporter.getInstance(app).report(game, DownloadStatus(game.url, DownloadStatus.TYPE_INSTALL)) // as a finished download reports it
        waitFor { BTApp.getInstances().httpServer.getMyGameList(BasePresenter.setGetParams(hashMapOf<String, Any>())).blockingFirst().dataPage.result.isNotEmpty() }
        val games = Robolectric.buildActivity(MyGamesActivity::class.java).setup().get()
        games.binding.tabLayout.getTabAt(1)!!.select() // 玩过的
        val played = games.supportFragmentManager.fragments.filterIsInstance<MyPlayGamesFragment>().single()
        waitFor { texts(played.requireView()).contains("龙骑战歌") }
        // the row shows the name on it, beside its icon and before its buttons
        val name = played.requireView().findViewById<TextView>(R.id.tv_name)
        val row = name.parent as View
        assertTrue(name.width > 0 && name.right <= row.width)
        // its download button, on the game's task, offers the install (no play button: an app game), and a touch asks the installer
        assertEquals(listOf("龙骑战歌", "安装"), texts(row))
        BTApp.getInstances().resumeStatus.value = true // the app is in front
        // frames drawn as a device draws them, the pager scrolls to the page
        waitForFrames { row.rootView.draw(Canvas()); IntArray(2).also { row.getLocationInWindow(it) }[0] == 0 }
        touch(row.findViewById(R.id.btn_download))
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("application/vnd.android.package-archive", shadowOf(app).nextStartedActivity.type)
    }
}
