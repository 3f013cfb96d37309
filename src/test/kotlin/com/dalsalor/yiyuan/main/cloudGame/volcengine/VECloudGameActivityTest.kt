/*
 * Drives the try-play screen under Robolectric against the backend supplied by the rule, either
 * through the cloud bench or with game and config JSON put straight into the intent. Timed prompts
 * are reached by advancing the paused main looper's clock, and each assertion reads whichever
 * dialog was shown last. The download manager is a process-wide singleton, so each test registers
 * or removes entries for its own game id before the screen is built and deletes them after. That
 * way a left-over task never counts as a running download for another test.
 */
package com.dalsalor.yiyuan.main.cloudGame.volcengine

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.BackendRule
import backend.BackendStandIn
import backend.texts
import backend.waitFor
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.bean.cloud.volcengine.VEStartConfigBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.main.cloud.CloudTestActivity
import com.google.gson.Gson
import com.norteria.yiyuan.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tsch.stech.qtech.for_.download.DownloadManager2

/** The alternate-vendor try-play: opened from the cloud bench, it counts the try-play down, prompts downloads and exits. */
@RunWith(RobolectricTestRunner::class)
class VECloudGameActivityTest {

    /**
     * The backend the screens call during these tests; the second test stops it partway through to
     * make the exit request fail.
     */
    @get:Rule val backend = BackendRule()

    /**
     * Moves the main looper's clock forward and runs every task that falls due, which is how the
     * countdown's prompts and time-out are fired.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    /**
     * Every prompt here uses the same common_dialog ids, so one lookup serves the guide, the
     * confirm and the time-out dialogs.
     */
    private fun Dialog.text(id: Int) = findViewById<TextView>(id)
    /**
     * Null when no dialog has been shown at all; otherwise the most recent one, even if it has
     * already been dismissed.
     */
    private fun latest(): Dialog? = ShadowDialog.getLatestDialog()

    @Test
    fun aGameOpenedOnTheBenchPlaysWithAGuideToDownloadAndExits() {
        val downloads = DownloadManager2.getInstance(RuntimeEnvironment.getApplication())
        // Each pass removes at most one task found for game 1001. A task left behind would count
        // as downloading and keep the guide at 60 s from appearing.
        repeat(5) { downloads.findByGameId(1001)?.let { downloads.deleteTask(it.key) } } // no download of it left by other tests
        val bench = Robolectric.buildActivity(CloudTestActivity::class.java).setup().get()
        bench.findViewById<EditText>(R.id.et_input_text).setText("1001")
        bench.openVeCloudGame(bench.findViewById(R.id.et_input_text))
        // peekNextStartedActivity leaves the recorded intent in place, so the next line can still
        // consume it.
        waitFor { shadowOf(bench).peekNextStartedActivity() != null }
        val started = shadowOf(bench).nextStartedActivity
        assertEquals(VECloudGameActivity::class.java.name, started.component!!.className)

        // Building from the bench's own intent gives the screen the extras the bench prepared for
        // game 1001.
        val screen = Robolectric.buildActivity(VECloudGameActivity::class.java, started).setup().get()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.layout_game_loading).visibility)
        val panel = screen.findViewById<View>(R.id.layout_game_float_expand)
        assertEquals(View.GONE, panel.visibility)
        idle(60) // the config's guide time
        assertEquals("觉得游戏不错？下载客户端边下边玩", latest()!!.text(R.id.common_dialog_content).text.toString())
        screen.findViewById<View>(R.id.layout_game_float_collapse).performClick() // the float button opens the panel
        // After 60 s the panel shows 9:00 left, which is consistent with a ten-minute try-play.
        // Empty labels are dropped before the ordered comparison.
        assertEquals(listOf("收起", "下载游戏", "退出试玩", "剩余 9:00"), texts(panel).filter { it.isNotEmpty() })

        // Back goes through the dispatcher, which shows a confirm instead of finishing.
        screen.onBackPressedDispatcher.onBackPressed()
        val confirm = latest()!!
        assertEquals("确认是否要退出云试玩？", confirm.text(R.id.common_dialog_content).text.toString())
        // Here the negative button is the one that exits.
        confirm.text(R.id.common_dialog_negative).performClick()
        waitFor { screen.isFinishing }
    }

    @Test
    fun aRunningDownloadSilencesThePromptsAndTheTimeOutOnlyExits() {
        val context = RuntimeEnvironment.getApplication()
        DownloadManager2.getInstance(context).addTask(DownloadEntity().apply {
            gameId = 1099; platformId = 1; gameName = "云试玩"; url = "http://127.0.0.1:1/a.apk"; key = "k1099"; status = 1
        })
        val game = GameInfoResult.DataBean(gameId = 1099, gameName = "云试玩")
        // With 200 s of try-play, the "3 minutes left" mark falls at 200 − 180 = 20 s and the
        // time-out at 200 s. The guide falls at 10 s.
        val config = VEStartConfigBean(gameId = 1099, userLessTime = 200, guideDownloadTime = 10)
        val intent = Intent(context, VECloudGameActivity::class.java)
            .putExtra(VECloudGameActivity.EXTRA_GAME, Gson().toJson(game))
            .putExtra(VECloudGameActivity.EXTRA_CONFIG, Gson().toJson(config))
        // The download task is registered before setup, so the screen sees game 1099 as
        // downloading from the start.
        val screen = Robolectric.buildActivity(VECloudGameActivity::class.java, intent).setup().get()
        idle(30) // past the guide (10 s) and "3 minutes left" (at 20 s): both skipped while downloading
        assertEquals(null, latest())
        // the panel's download button pauses the running download (paused still counts as downloading)
        screen.findViewById<View>(R.id.tv_game_download).performClick()
        assertEquals(7, DownloadManager2.getInstance(context).findByGameId(1099).status)

        // exit while the backend is down: warned that leaving may go on costing time
        BackendStandIn.stop()
        screen.findViewById<View>(R.id.tv_game_exit).performClick()
        // With the backend stopped, confirming the exit makes the request fail, and a dialog
        // titled 异常提醒 follows.
        latest()!!.text(R.id.common_dialog_negative).performClick()
        waitFor { latest()?.findViewById<TextView>(R.id.common_dialog_title)?.text?.toString() == "异常提醒" }
        // Kept so the time-out check can tell that a new dialog appeared.
        val failed = latest()

        // 30 + 180 = 210 s have now passed, beyond the 200 s try-play.
        idle(180) // time out: with the download running only "exit" is offered
        val timeOut = latest()!!
        assertNotSame(failed, timeOut)
        assertEquals("云试玩时间已耗尽\n是否下载游戏，继续当前进程", timeOut.text(R.id.common_dialog_content).text.toString())
        // The cancel-side button is hidden, leaving a single choice.
        assertEquals(View.GONE, timeOut.text(R.id.common_dialog_negative).visibility)
        assertEquals("直接退出", timeOut.text(R.id.common_dialog_positive).text.toString())

        timeOut.text(R.id.common_dialog_positive).performClick()
        assertSame(true, screen.isFinishing)
        // Removes the task so later tests don't inherit a download for 1099.
        DownloadManager2.getInstance(context).deleteTask("k1099")
    }

    @Test
    fun aDownloadDeletedElsewhereNoLongerSilencesTheGuide() {
        val context = RuntimeEnvironment.getApplication()
        DownloadManager2.getInstance(context).addTask(DownloadEntity().apply {
            gameId = 1098; platformId = 1; gameName = "云试玩"; url = "http://127.0.0.1:1/b.apk"; key = "k1098"; status = 1
        })
        val intent = Intent(context, VECloudGameActivity::class.java)
            .putExtra(VECloudGameActivity.EXTRA_GAME, Gson().toJson(GameInfoResult.DataBean(gameId = 1098, gameName = "云试玩")))
            .putExtra(VECloudGameActivity.EXTRA_CONFIG, Gson().toJson(VEStartConfigBean(gameId = 1098, userLessTime = 200, guideDownloadTime = 10)))
        // At setup the task exists, so the screen starts out treating game 1099 as downloading.
        Robolectric.buildActivity(VECloudGameActivity::class.java, intent).setup()
        DownloadManager2.getInstance(context).deleteTask("k1098") // the download page removed it, then tells every screen
        // The broadcast is sent after the deletion and names game 1098, so the screen re-checks
        // after the task is already gone. setPackage limits delivery to this app.
        context.sendBroadcast(Intent("com.dalsalor.buff.download.Boast.Action").setPackage(context.packageName)
            .putExtra("url", "").putExtra("pfgameid", 1098).putExtra("actionType", 1))
        // 15 s is past the 10 s guide but short of the 20 s "3 minutes left" mark, so the last
        // dialog must be the guide.
        idle(15)
        assertEquals("觉得游戏不错？下载客户端边下边玩", latest()!!.text(R.id.common_dialog_content).text.toString())
    }
}
