package lib.base.core.feature.download.report

import backend.BackendRule
import backend.signIn
import backend.waitFor
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import lib.base.core.feature.download.model.status.DownloadStatus
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A download's status reaches the backend with its game: a started download of an appointed game is not offered again, a cancelled one is. */
@RunWith(RobolectricTestRunner::class)
class DownloadReporterTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun aDownloadsStatusReachesTheBackend() {
        signIn()
        val server = BTApp.getInstances().httpServer
        server.reserveGame(BasePresenter.buildRequestParams(mapOf("gameId" to 1006))).blockingFirst()
        server.appointGame(BasePresenter.buildRequestParams(mapOf("gameId" to 1006, "flag" to 1))).blockingFirst()
        fun offered() = server.getDownloadData(BasePresenter.buildRequestParams(mapOf<String, Any>())).blockingFirst().data?.gameId == 1006
        waitFor { offered() }
        val game = DownloadEntity().apply { gameId = 1006; key = "k1006"; url = "http://127.0.0.1/apk/game1006.apk" }
        val reporter = DownloadReporter.getInstance(RuntimeEnvironment.getApplication())
        reporter.report(game, DownloadStatus(game.url, DownloadStatus.STATUS_START))
        waitFor { !offered() }
        reporter.report(game, DownloadStatus(game.url, DownloadStatus.TYPE_CANCEL))
        waitFor { offered() }
    }
}
