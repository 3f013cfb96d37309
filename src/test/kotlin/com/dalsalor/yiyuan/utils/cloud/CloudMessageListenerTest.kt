/*
 * Drives a cloud-phone session from sign-in to the player's close. With a signed-in user,
 * CloudGameManager starts the player activity from a host, and the test builds that activity from
 * the intent the host started. The player's minimise button and a status message from the device
 * each show their own dialog. Cancelling the first dialog keeps the player open, while confirming
 * the second finishes it. The shared client and managers are released after each test.
 */
package com.dalsalor.yiyuan.utils.cloud

import android.app.Activity
import android.view.View
import android.widget.TextView
import app.cloud.game.config.GameManager
import backend.BackendRule
import backend.signIn
import backend.texts
import backend.waitFor
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.cloud.CloudGameBean
import com.dalsalor.yiyuan.manager.UserManager
import com.norteria.yiyuan.R
import com.sq.sdk.cloudgame.ui.CloudPlayerActivity
import com.zallevan.client.api.CloudAppClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tsch.stech.qtech.case_.cloud.CloudGameManager
import tsch.stech.qtech.util.LoginHelper

/** The cloud phone's close dialogs: minimising asks before going back to the app; the device's close message asks, then ends the device and the player. */
@RunWith(RobolectricTestRunner::class)
class CloudMessageListenerTest {

    @get:Rule val backend = BackendRule()

    @After
    fun tearDown() {
        // The client and both managers are shared singletons, and stopping and releasing them
        // keeps one test's session from carrying into the next.
        CloudAppClient.stop()
        GameManager.getInstance().release()
        CloudGameManager.getInstance().release()
    }

    @Test
    fun minimisingAsksFirstAndTheDevicesCloseMessageEndsTheSession() {
        signIn()
        // The user data is fetched synchronously on the test thread and passed to the
        // login-success path, so the session starts as a logged-in user.
        LoginHelper.onLoginSuccess(BTApp.getContext(), runBlocking { UserManager.getInstance().getUserDataSync() }!!)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Device d-7 with playType 2; the close message sent later names the same device id.
        CloudGameManager.getInstance().checkAndStart(host, CloudGameBean(gameId = 1001, deviceId = "d-7", playType = 2))
        // Starting the player is asynchronous, so the test polls until the host has started an
        // activity.
        waitFor { shadowOf(host).peekNextStartedActivity() != null }
        // The player is built from the exact intent the host started, extras included.
        val player = Robolectric.buildActivity(CloudPlayerActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        player.findViewById<View>(R.id.sq_cloudplay_ctrl_panel_btn_holdstreaming).performClick()
        val back = ShadowDialog.getLatestDialog()
        // Empty strings from the dialog's views are dropped, leaving the title, message and both
        // buttons in order.
        assertEquals(listOf("最小化云手机", "云手机将继续挂机，可随时回来", "回到APP", "取消"), texts(back.window!!.decorView).filter { it.isNotEmpty() })
        back.findViewById<TextView>(R.id.tv_cancel).performClick()
        assertFalse(back.isShowing)
        // Cancelling dismisses the dialog without finishing the player.
        assertFalse(player.isFinishing)

        // the device asks to be closed (status 100023): confirmed, the device ends on the backend and the player closes
        player.sendMessage("onCloud2AppMessage", 0, """{"status":100023,"cloudDeviceId":"d-7"}""")
        val close = ShadowDialog.getLatestDialog()
        // This is a new dialog, not the minimise dialog shown again.
        assertNotSame(back, close)
        close.findViewById<TextView>(R.id.confirm_view).performClick()
        // Finishing follows the backend call, so the test waits for it.
        waitFor { player.isFinishing }
        assertFalse(close.isShowing)
    }
}
