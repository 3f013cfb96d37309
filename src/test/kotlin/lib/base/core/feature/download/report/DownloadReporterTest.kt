package lib.base.core.feature.download.report

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.WorkManager
import backend.BackendRule
import backend.BackendStandIn
import backend.signIn
import backend.waitFor
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.main.download.report.RepeatReportWork
import java.net.URI
import java.util.concurrent.TimeUnit
import lib.base.core.feature.download.model.status.DownloadStatus
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import tsch.stech.qtech.for_.download.DownloadManager2

/** A download's status reaches the backend with its game: a started download of an appointed game is not offered again, a cancelled one is;
 *  a report the backend missed is sent again later (WorkManager). */
@RunWith(RobolectricTestRunner::class)
class DownloadReporterTest {

    @get:Rule val backend = BackendRule()

    private val game = DownloadEntity().apply { gameId = 1006; key = "k1006"; url = "http://127.0.0.1/apk/game1006.apk" }
    private val reporter get() = DownloadReporter.getInstance(RuntimeEnvironment.getApplication())

    /** Signs in, reserves and appoints the game; tells whether the backend then offers its download. */
    private fun appoint(): () -> Boolean {
        signIn()
        val server = BTApp.getInstances().httpServer
        server.reserveGame(BasePresenter.buildRequestParams(mapOf("gameId" to 1006))).blockingFirst()
        server.appointGame(BasePresenter.buildRequestParams(mapOf("gameId" to 1006, "flag" to 1))).blockingFirst()
        return { server.getDownloadData(BasePresenter.buildRequestParams(mapOf<String, Any>())).blockingFirst().data?.gameId == 1006 }
    }

    @Test
    fun aDownloadsStatusReachesTheBackend() {
        val offered = appoint()
        waitFor { offered() }
        reporter.report(game, DownloadStatus(game.url, DownloadStatus.STATUS_START))
        waitFor { !offered() }
        reporter.report(game, DownloadStatus(game.url, DownloadStatus.TYPE_CANCEL))
        waitFor { offered() }
    }

    @Test
    fun aReportTheBackendMissedIsSentAgainLater() {
        val port = URI(BackendStandIn.baseUrl()).port
        BackendStandIn.stop() // the backend is away
        DownloadManager2.getInstance(RuntimeEnvironment.getApplication()).addTask(game) // the retry finds its record by key
        reporter.report(game, DownloadStatus(game.url, DownloadStatus.STATUS_START))
        waitFor { WorkManager.getInstance().getWorkInfosByTag(RepeatReportWork::class.java.name).get().isNotEmpty() }

        // back online
        val net = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) }
        shadowOf(net).setNetworkCapabilities(net.activeNetwork, online)
        BackendStandIn.start(port)
        val offered = appoint()
        waitFor { offered() }
        Thread.sleep(5000) // the retry's delay (WorkManager reads the wall clock; its timer runs on the main looper)
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        waitFor { !offered() } // the started download reached it
    }
}
