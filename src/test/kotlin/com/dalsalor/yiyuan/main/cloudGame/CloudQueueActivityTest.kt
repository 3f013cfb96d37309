/*
 * Runs the cloud try-play flow for game 1001 from a bare AppCompatActivity through
 * CloudGameHelper.startTryPlay, against the backend rule. The queue kept for each game drops by
 * one place on each start request, so the number of asks made earlier in a test changes what the
 * next ask sees. The tests cover the queue prompt and page, that cancelling the exit dialog keeps
 * the user's place, and that reaching the front starts the cloud player.
 */
package com.dalsalor.yiyuan.main.cloudGame

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import backend.BackendRule
import backend.idleUntil
import backend.signIn
import backend.texts
import backend.waitFor
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.enums.SQCloudUserType
import com.sq.sdk.cloudgame.ui.CloudPlayerActivity
import com.norteria.yiyuan.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A cloud try-play with no free device asks to queue (the stand-in's queue: 3 ahead, 150 s); queueing opens the queue page with those numbers;
 *  at the front of the queue the device's answer starts the cloud player. */
@RunWith(RobolectricTestRunner::class)
class CloudQueueActivityTest {

    @get:Rule val backend = BackendRule()

    @After
    fun tearDown() {
        // A dialog left open could be taken for the next test's latest dialog.
        ShadowDialog.getLatestDialog()?.dismiss()
    }

    @Test
    fun aFullTryPlayQueuesWithItsPlaceAndWait() {
        val detail = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        CloudGameHelper(detail).startTryPlay(GameInfoResult.DataBean(gameId = 1001, gameName = "星海远征"), 0)
        // The prompt appears only after the backend answers the start.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val ask = ShadowDialog.getLatestDialog()
        // A wait of 150 s is shown as 2 minutes.
        assertEquals("当前试玩人数较多，预计需要排队2分钟", ask.findViewById<TextView>(R.id.common_dialog_content).text.toString())
        // On this prompt the negative button is the one that queues.
        ask.findViewById<TextView>(R.id.common_dialog_negative).performClick()

        val started = shadowOf(detail).nextStartedActivity
        assertEquals(CloudQueueActivity::class.java.name, started.component!!.className)
        val queue = Robolectric.buildActivity(CloudQueueActivity::class.java, started).setup().get()
        val shown = texts(queue.window.decorView)
        // The shown texts serve as the failure message, so a mismatch prints what was actually on
        // screen.
        assertTrue(shown.toString(), shown.containsAll(listOf("星海远征", "前面还有3人", "预计等待2分钟")))
    }

    @Test
    fun cancellingTheExitDialogKeepsThePlaceInTheQueue() {
        val detail = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        CloudGameHelper(detail).startTryPlay(GameInfoResult.DataBean(gameId = 1001, gameName = "星海远征"), 0)
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.common_dialog_negative).performClick()
        val queue = Robolectric.buildActivity(CloudQueueActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()

        // Back opens the exit dialog, and its negative button cancels the exit.
        queue.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.common_dialog_negative).performClick()
        // The leave-queue request's subscription may never exist. The wait ends once it is
        // disposed or missing, since a null makes the condition true.
        val leave = ViewModelProvider(queue)[CloudTryPlayViewModel::class.java].subscriptionMap["suQiTryPlay/suQiTryPlayEndLineUp"]
        idleUntil { leave?.isDisposed != false }

        // A fresh view model makes the second ask. Two ahead instead of three shows the place was
        // kept.
        val ask = CloudTryPlayViewModel() // still queued: one fewer ahead than at the first ask
        ask.startTryPlay(1001, SQCloudUserType.NORMAL)
        waitFor { ask.tryPlayStartData.value != null }
        assertEquals(2, ask.tryPlayStartData.value!!.second!!.data.lineUpNum)
    }

    @Test
    fun aTryPlayWhoseTurnCameOpensTheCloudPlayer() {
        signIn()
        // These asks see 3, 2 and 1 ahead, so the helper's start below is the fourth ask and gets
        // a device.
        val queue = CloudTryPlayViewModel() // three asks move the user to the front
        for (ahead in listOf(3, 2, 1)) { queue.startTryPlay(1001, SQCloudUserType.NORMAL); waitFor { queue.tryPlayStartData.value?.second?.data?.lineUpNum == ahead } }
        val detail = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        CloudGameHelper(detail).startTryPlay(GameInfoResult.DataBean(gameId = 1001, gameName = "星海远征"), 0)
        waitFor { shadowOf(detail).peekNextStartedActivity() != null }
        val player = shadowOf(detail).nextStartedActivity
        assertEquals(CloudPlayerActivity::class.java.name, player.component!!.className)
        // The player is told which package to run through the pkgName extra.
        assertEquals("com.example.standin.game1001", player.getStringExtra("pkgName"))
    }
}
