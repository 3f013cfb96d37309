package tsch.stech.qtech.for_.download

import backend.BackendRule
import backend.waitFor
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.app.BTApp
import java.io.File
import java.security.MessageDigest
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import tsch.stech.sq.analytics.AppState

/** Tapping "download" on a game fetches its package into the download folder and marks it downloaded, ready to install;
 *  a package the install check refuses is dropped, its download offered again. */
@RunWith(RobolectricTestRunner::class)
class DownloadClickListenerTest {

    @get:Rule val backend = BackendRule()

    /** Taps the download of a game whose package [file] at a local server is [apk], with free space and the app in front, then runs [check]. */
    private fun gameTapped(apk: ByteArray, id: Int, name: String, pkg: String, file: String, check: (DownloadEntity) -> Unit) {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody(Buffer().write(apk)))
        server.start()
        try {
            val md5 = MessageDigest.getInstance("MD5").digest(apk).joinToString("") { "%02x".format(it) }
            val game = DownloadEntity().apply {
                gameId = id; platformId = 1; gameName = name; packageName = pkg
                url = server.url(file).toString(); this.md5 = md5; status = 0
            }
            ShadowStatFs.registerStats(AppState.downloadDir, 1000, 1000, 1000) // free space on the device
            BTApp.getInstances().resumeStatus.value = true // the app is in front
            DownloadClickListener(RuntimeEnvironment.getApplication(), game, null, null, 0, null, null).onClick(null)
            check(game)
        } finally {
            server.shutdown()
        }
    }

    @Test
    fun aTappedDownloadFetchesThePackageAndMarksItDownloaded() {
        val apk = ByteArray(20 * 1024) { it.toByte() }
        gameTapped(apk, 1001, "星海远征", "com.example.starfleet", "/starfleet.apk") { game ->
            val context = RuntimeEnvironment.getApplication()
            waitFor { game.status == 2 }
            assertEquals(apk.size.toLong(), File(game.path).length())
            assertEquals(game, DownloadManager2.getInstance(context).findByGameId(1001))
            // the system installer is asked to install it
            waitFor { shadowOf(context).peekNextStartedActivity() != null }
            assertEquals("application/vnd.android.package-archive", shadowOf(context).nextStartedActivity.type)
        }
    }

    @Test
    fun aPackageTooSmallToInstallIsDroppedAndOfferedForDownloadAgain() {
        val apk = ByteArray(4 * 1024) { it.toByte() } // an installable package is over 10 KB
        gameTapped(apk, 1002, "龙骑战歌", "com.example.dragonrider", "/dragonrider.apk") { game ->
            // the install check refuses it: its task is dropped and the game offers its download again, not its install
            waitFor { DownloadManager2.getInstance(RuntimeEnvironment.getApplication()).findByGameId(1002) == null }
            assertEquals(0, game.status)
        }
    }
}
