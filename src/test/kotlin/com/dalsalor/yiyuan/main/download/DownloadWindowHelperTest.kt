package com.dalsalor.yiyuan.main.download

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.WindowManager
import backend.BackendRule
import backend.texts
import backend.waitFor
import backend.waitForFrames
import com.dalsalor.yiyuan.main.download.service.DownloadWindowService
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowPausedAsyncTask
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowWindowManagerImpl
import tsch.stech.qtech.for_.download.DownloadManager2
import tsch.stech.sq.analytics.AppState

/** A download started on a game's page binds the download float (BTApp's DownloadWindowHelper), which shows it while it runs and lets go once the package is in. */
@RunWith(RobolectricTestRunner::class)
class DownloadWindowHelperTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun aDownloadShowsInTheFloatUntilItsPackageIsIn() {
        val app = RuntimeEnvironment.getApplication()
        ShadowChoreographer.setPaused(true)
        ShadowSettings.setCanDrawOverlays(true)
        ShadowStatFs.registerStats(AppState.downloadDir, 1000, 1000, 1000)
        val transfers = ArrayList<Runnable>()
        ShadowPausedAsyncTask.overrideExecutor { transfers += it } // the transfer waits, as on a slow network
        // the system's part: the float service the helper binds
        val float = Robolectric.buildService(DownloadWindowService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, DownloadWindowService::class.java), float.ServiceBinder())
        val page = Robolectric.buildActivity(GameInfoActivity::class.java, GameInfoActivity.createIntent(app, 1005, null, false, null)).setup().get()
        waitForFrames { page.dataBean != null }
        page.binding.downloadButton.performClick()
        waitForFrames { shadowOf(app).boundServiceConnections.isNotEmpty() }
        float.onBind(Intent(app, DownloadWindowService::class.java))
        val window = Shadow.extract<ShadowWindowManagerImpl>(float.getSystemService(Context.WINDOW_SERVICE) as WindowManager).views.last() as ViewGroup
        waitForFrames { texts(window) == listOf("0", "%") } // the ball: the game's icon over its share done
        // a finger drags the ball to the left and lifts: it docks at the left edge
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 300f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_UP to 10f))
            window.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 40f, 0))
        assertEquals(app.resources.displayMetrics.widthPixels - window.width, (window.layoutParams as WindowManager.LayoutParams).x)

        Thread(transfers.single()).start()
        val game = DownloadManager2.getInstance(app).findByGameId(1005)
        waitForFrames { game.status == 2 && shadowOf(app).unboundServiceConnections.isNotEmpty() }
    }
}
