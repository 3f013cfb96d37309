/*
 * Sends the notification-opened broadcast with a JSON extras string and collects the activities
 * the app then starts, each rendered as the simple class name plus a key extra. Each action type
 * is checked against its screen: 12 game info, 1 web page, 4 topic, 24 welfare detail, and an
 * unknown type the main screen alone. For type 26, with the IM logged out, only the main screen
 * starts and the circle follows the login; once logged in, both start from the one tap.
 */
package com.dalsalor.yiyuan.main.jpush

import android.content.Intent
import backend.BackendRule
import backend.idleUntil
import backend.signIn
import backend.waitFor
import cn.jpush.android.service.JPushMessageReceiver
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.main.chat.activity.GamersCircleActivity
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity
import com.dalsalor.yiyuan.main.home.activity.MainActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.main.welfare.activity.ApplyWelfareDetailActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.memory.MemoryIm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A tapped push (the notification-opened broadcast) opens the main screen and over it the screen its action type names. */
@RunWith(RobolectricTestRunner::class)
class PushMessageReceiverTest {

    @get:Rule val backend = BackendRule()

    private val app = RuntimeEnvironment.getApplication()

    /**
     * The NimManager singleton outlives each test, so its listeners are dropped and it logs out to
     * keep login state from leaking into later tests.
     */
    @After
    fun tearDown() {
        NimManager.getInstance().setLoginListener(null)
        NimManager.getInstance().setInitListener(null)
        NimManager.getInstance().logout()
    }

    /** Taps a push with [extras]; the screens it opened, in order, as "class:key extra" once [count] have started. */
    private fun tap(extras: String, count: Int): List<String> {
        app.sendBroadcast(Intent(JPushMessageReceiver.ACTION_NOTIFICATION_OPENED).putExtra(JPushMessageReceiver.EXTRA_EXTRAS, extras))
        return opened(count)
    }

    private fun opened(count: Int): List<String> {
        val started = mutableListOf<Intent>()
        // The shadow returns starts newest first, so each drained batch is reversed to restore
        // start order; idling goes on until at least count intents are collected.
        idleUntil { started.addAll(generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed()); started.size >= count }
        // Each opens from the receiver's context, not an activity: it needs a new task.
        assertTrue(started.all { it.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0 })
        // The key is the first present of a positive gameId, the url string, an id extra of any
        // type, or the circle's tid. A screen with none shows its bare name, e.g. MainActivity.
        return started.map { i ->
            val key = i.getIntExtra("gameId", 0).takeIf { it > 0 } ?: i.getStringExtra("url") ?: i.extras?.get("id")
                ?: i.getParcelableExtra<JumpEnterBean>(GamersCircleActivity.JUMP_INFO)?.tid
            i.component!!.className.substringAfterLast('.') + (key?.let { ":$it" } ?: "")
        }
    }

    @Test
    fun eachPushTypeOpensItsScreen() {
        signIn()
        BTApp.isConnect = true
        val main = MainActivity::class.java.simpleName
        assertEquals(listOf(main, "${GameInfoActivity::class.java.simpleName}:1001"), tap("""{"actionType":12,"classifygameid":1001}""", 2))
        assertEquals(listOf(main, "${WebActivity::class.java.simpleName}:http://127.0.0.1/a"), tap("""{"actionType":1,"url":"http://127.0.0.1/a"}""", 2))
        assertEquals(listOf(main, "${GameTopicActivity::class.java.simpleName}:1"), tap("""{"actionType":4,"id":1}""", 2))
        assertEquals(listOf(main, "${ApplyWelfareDetailActivity::class.java.simpleName}:7"), tap("""{"actionType":24,"applyResultId":7}""", 2))
        // An unknown actionType such as 99 opens the main screen and nothing more.
        assertEquals(listOf(main), tap("""{"actionType":99}""", 1))

        // IM: with the IM offline the circle opens once its login succeeds; online, at once.
        MemoryIm.reset()
        val circle = "${GamersCircleActivity::class.java.simpleName}:t1"
        assertEquals(listOf(main), tap("""{"actionType":26,"tid":"t1"}""", 1))
        NimManager.getInstance().login("me", "token")
        waitFor { NimManager.getInstance().isDataSyncCompleted() }
        // No new broadcast is sent here: the circle starts once the login completes, and opened
        // collects that pending start.
        assertEquals(listOf(circle), opened(1))
        NimManager.getInstance().setLoginListener(null)
        assertEquals(listOf(main, circle), tap("""{"actionType":26,"tid":"t1"}""", 2))
    }
}
