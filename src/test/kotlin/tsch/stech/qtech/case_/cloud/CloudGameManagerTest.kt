package tsch.stech.qtech.case_.cloud

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.ui.common.callback.cloud.CloudExitCallback
import backend.BackendRule
import backend.signIn as signInByPhone
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.cloud.CloudGameBean
import com.dalsalor.yiyuan.main.login.activity.PhoneAuthActivity
import com.dalsalor.yiyuan.main.user.activity.VerifyIDActivity
import com.dalsalor.yiyuan.manager.UserManager
import com.sq.sdk.cloudgame.CloudSdk
import com.sq.sdk.cloudgame.ui.CloudPlayerActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tsch.stech.qtech.util.LoginHelper

/** Cloud-phone launch of a hooked game: sign-in gate, cloud token, start info, the player screen, and the exit. */
@RunWith(RobolectricTestRunner::class)
class CloudGameManagerTest {

    @get:Rule val backend = BackendRule()

    @After
    fun tearDown() {
        // The manager is one instance shared by every test, so its kept devices and callbacks must
        // be dropped here.
        CloudGameManager.getInstance().release()
    }

    private fun signIn(mobile: String = "13800000001", code: String = "123456") {
        signInByPhone(mobile, code)
        LoginHelper.onLoginSuccess(BTApp.getContext(), runBlocking { UserManager.getInstance().getUserDataSync() }!!)
    }

    /** Runs the main looper until the activity has started another screen (the requests answer on io threads). */
    private fun nextStarted(activity: Activity): Intent? {
        // 100 rounds of about 50 ms give the io threads roughly five seconds. Each round runs
        // queued main-thread work before looking. nextStartedActivity takes the intent off the
        // queue, so a later call sees only screens started after it.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun aGuestSignsInFirstAndASignedInUserGetsThePlayerWithTheCloudSession() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Device d-7 is expected back as the player's userPhoneId; the game id picks the package
        // name asserted below.
        val game = CloudGameBean(gameId = 1001, deviceId = "d-7", playType = 2, deviceNames = arrayListOf("云手机7"))

        CloudGameManager.getInstance().checkAndStart(activity, game)
        // As a guest, the first call opens phone sign-in and starts no player.
        assertEquals(PhoneAuthActivity::class.java.name, nextStarted(activity)?.component?.className)

        signIn()
        CloudGameManager.getInstance().checkAndStart(activity, game)
        val player = nextStarted(activity)
        assertNotNull(player)
        assertEquals(CloudPlayerActivity::class.java.name, player!!.component?.className)
        assertEquals("cloud-token-20001", player.getStringExtra("token"))
        assertEquals("com.example.standin.game1001", player.getStringExtra("pkgName")) // the game asked, on the device asked
        assertEquals("20001", player.getStringExtra("userId"))
        assertEquals("d-7", player.getStringExtra("userPhoneId"))
        // the launched device is kept, so a later start resumes it instead of reading storage
        assertTrue(CloudGameManager.getInstance().cloudBeans.containsKey("d-7"))
    }

    @Test
    fun aDeviceLaunchedBeforeAnotherStillStartsFromItsSavedInfoOnceMemoryIsGone() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        signIn()
        CloudGameManager.getInstance().checkAndStart(activity, CloudGameBean(gameId = 1001, deviceId = "d-7", playType = 2))
        assertNotNull(nextStarted(activity))
        // A second device is launched, so d-7 is no longer the latest one when memory is dropped
        // below.
        CloudGameManager.getInstance().checkAndStart(activity, CloudGameBean(gameId = 1001, deviceId = "d-9", playType = 2))
        assertNotNull(nextStarted(activity))

        // A new manager keeps no launched device; the on-hook list starts the first one from storage.
        CloudGameManager.getInstance().release()
        // The options are cleared so the asserts below pass only if startOrResume sets them again
        // from the saved info.
        CloudSdk.getInstance().serviceOptions = null
        CloudGameManager.getInstance().startOrResume("d-7", null)
        assertEquals("d-7", CloudSdk.getInstance().serviceOptions?.getString("userPhoneId"))
        assertEquals("20001", CloudSdk.getInstance().serviceOptions?.getString("userId"))
    }

    @Test
    fun aUserWithoutRealNameIsSentToVerifyAndNoDeviceIsLaunched() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        signIn("13800000002", "654321") // the stand-in's player2 is not real-name verified
        CloudGameManager.getInstance().checkAndStart(activity, CloudGameBean(gameId = 1001, deviceId = "d-8", playType = 2))
        val verify = nextStarted(activity)
        assertEquals(VerifyIDActivity::class.java.name, verify?.component?.className)
        assertEquals(VerifyIDActivity.MODE_NEW, verify!!.getIntExtra(VerifyIDActivity.MODE, 0))
        // A user sent to verify leaves no device in the kept map.
        assertTrue(CloudGameManager.getInstance().cloudBeans.isEmpty())
    }

    @Test
    fun exitingADeviceTellsTheCallerAndTheRegisteredCallback() {
        signIn()
        val told = mutableListOf<String>()
        CloudGameManager.getInstance().registerExitCallback("d-7", object : CloudExitCallback {
            override fun exitSuccess() { told += "registered" }
            override fun onExitError(message: String) { told += "registered:$message" }
        })
        CloudGameManager.getInstance().exitCloud("d-7", object : CloudExitCallback {
            override fun exitSuccess() { told += "caller" }
            override fun onExitError(message: String) { told += "caller:$message" }
        })
        // Polls for at most about five seconds. return@repeat ends only the current round, so once
        // both callbacks have reported, the remaining rounds do nothing.
        repeat(100) {
            if (told.size >= 2) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // The caller's callback is told before the one registered for the device.
        assertEquals(listOf("caller", "registered"), told)
    }
}
