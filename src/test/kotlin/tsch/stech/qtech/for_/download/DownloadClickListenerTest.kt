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

/** Tapping "download" on a game fetches its package into the download folder and marks it downloaded, ready to install. */
@RunWith(RobolectricTestRunner::class)
class DownloadClickListenerTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun aTappedDownloadFetchesThePackageAndMarksItDownloaded() {
        val apk = ByteArray(20 * 1024) { it.toByte() }
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody(Buffer().write(apk)))
        server.start()
        try {
            val md5 = MessageDigest.getInstance("MD5").digest(apk).joinToString("") { "%02x".format(it) }
            val game = DownloadEntity().apply {
                gameId = 1001; platformId = 1; gameName = "星海远征"; packageName = "com.example.starfleet"
                url = server.url("/starfleet.apk").toString(); this.md5 = md5; status = 0
            }
            val context = RuntimeEnvironment.getApplication()
            ShadowStatFs.registerStats(AppState.downloadDir, 1000, 1000, 1000) // free space on the device
            BTApp.getInstances().resumeStatus.value = true // the app is in front
            DownloadClickListener(context, game, null, null, 0, null, null).onClick(null)
            waitFor { game.status == 2 }
            assertEquals(apk.size.toLong(), File(game.path).length())
            assertEquals(game, DownloadManager2.getInstance(context).findByGameId(1001))
            // the system installer is asked to install it
            waitFor { shadowOf(context).peekNextStartedActivity() != null }
            assertEquals("application/vnd.android.package-archive", shadowOf(context).nextStartedActivity.type)
        } finally {
            server.shutdown()
        }
    }
}
