package backend

import android.content.Intent
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.main.chat.activity.GamersCircleActivity
import com.dalsalor.yiyuan.main.chat.fragment.ChatRoomFragment
import com.dalsalor.yiyuan.main.chat.helper.NimEnterHelper
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.manager.UserManager
import com.netease.nimlib.sdk.memory.MemoryIm
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

private val circles = mutableListOf<ActivityController<GamersCircleActivity>>()

/** Signs in (see [signIn]) and keeps the user's member data (real-name verified), which sending in a room needs. */
fun signInWithUserData() {
    signIn()
    UserManager.getInstance().updateUserData(
        BTApp.getInstances().httpServer.getAppToken(BasePresenter.setGetParams(HashMap<String, Any>())).blockingFirst().data
    )
}

/** Enters the game circle of team [tid] as the program does; returns its chat tab once the room's messages load. */
fun openCircle(tid: String = "t1001"): ChatRoomFragment {
    val app = RuntimeEnvironment.getApplication()
    NimEnterHelper.enterChat(app, JumpEnterBean.createWithTid(tid, 0, 1, NimEnterSourceType.OTHER))
    val activity = circleOf(shadowOf(app).nextStartedActivity)
    waitFor { (activity.getFragment(0) as? ChatRoomFragment)?.getChartReceiverModelOrNull() != null }
    return activity.getFragment(0) as ChatRoomFragment
}

/** The circle page [intent] starts, closed (with its IM session) after the test. */
fun circleOf(intent: Intent): GamersCircleActivity =
    Robolectric.buildActivity(GamersCircleActivity::class.java, intent).setup().also { circles += it }.get()

/** Closes the circles a test opened, with their IM session (their chat inputs observe the app-wide discussed-game event). */
internal fun closeCircles() {
    if (circles.isEmpty()) return
    circles.forEach { it.pause().stop().destroy() }
    circles.clear()
    NimManager.getInstance().logout()
    MemoryIm.reset()
}
