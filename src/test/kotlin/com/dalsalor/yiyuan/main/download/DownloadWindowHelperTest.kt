package com.dalsalor.yiyuan.main.download

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import backend.BackendRule
import backend.BackendStandIn
import backend.waitFor
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.main.download.service.DownloadWindowService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPausedAsyncTask
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadows.ShadowStatFs
import tsch.stech.qtech.for_.download.DownloadClickListener
import tsch.stech.qtech.for_.download.DownloadManager2
import tsch.stech.sq.analytics.AppState

/** A download that starts binds the download float (the app's DownloadWindowHelper), which shows its share done and lets go once it is done. */
@RunWith(RobolectricTestRunner::class)
class DownloadWindowHelperTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun aRetriedDownloadShowsItsProgressInTheFloat() {
        val app = RuntimeEnvironment.getApplication()
        ShadowSettings.setCanDrawOverlays(true)
        ShadowStatFs.registerStats(AppState.downloadDir, 1000, 1000, 1000)
        val transfers = ArrayList<Runnable>()
        ShadowPausedAsyncTask.overrideExecutor { transfers += it } // the transfer waits, as on a slow network
        // the system's part: the float service the helper binds
        val float = Robolectric.buildService(DownloadWindowService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, DownloadWindowService::class.java), float.ServiceBinder())
        // a download that failed half way, kept with its offset and its last speed sample; its button retries it
        val game = DownloadEntity().apply {
            gameId = 1005; platformId = 1; gameName = "星火传说"; packageName = "com.example.standin.game1005"
            url = BackendStandIn.baseUrl() + "apk/game1005.apk"; status = 5; offset = 8203; total = 16406; progress = 4096
        }
        DownloadClickListener(app, game, null, null, 0, null, null).onClick(null)
        assertTrue(shadowOf(app).boundServiceConnections.isNotEmpty())
        float.onBind(Intent(app, DownloadWindowService::class.java))
        val window = Shadow.extract<ShadowWindowManagerImpl>(float.getSystemService(Context.WINDOW_SERVICE) as WindowManager).views.last() as ViewGroup
        assertEquals("星火传说 50%", (window.getChildAt(0) as TextView).text.toString())

        Thread(transfers.single()).start()
        waitFor { game.status != 1 && shadowOf(app).unboundServiceConnections.isNotEmpty() }
        assertEquals("", (window.getChildAt(0) as TextView).text.toString())
        DownloadManager2.getInstance(app).deleteTask(game.key)
    }
}
