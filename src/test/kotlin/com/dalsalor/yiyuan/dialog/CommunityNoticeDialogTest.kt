package com.dalsalor.yiyuan.dialog

import android.view.View
import backend.BackendRule
import backend.signIn
import backend.texts
import backend.waitFor
import backend.waitForFrames
import com.dalsalor.yiyuan.main.chat.activity.GamersCircleActivity
import com.dalsalor.yiyuan.main.chat.fragment.ChatRoomFragment
import com.dalsalor.yiyuan.main.chat.helper.NimEnterHelper
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.memory.MemoryIm
import com.norteria.yiyuan.R
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Entering a circle whose room carries a notice shows it over the chat; its close button closes it. */
@RunWith(RobolectricTestRunner::class)
class CommunityNoticeDialogTest {

    @get:Rule val backend = BackendRule()

    private var circle: ActivityController<GamersCircleActivity>? = null

    @After
    fun tearDown() {
        circle?.pause()?.stop()?.destroy() // its chat input observes the app-wide discussed-game event
        NimManager.getInstance().logout()
        MemoryIm.reset()
    }

    @Test
    fun enteringACircleShowsItsNotice() {
        MemoryIm.reset()
        signIn()
        val app = RuntimeEnvironment.getApplication()
        NimEnterHelper.enterChat(app, JumpEnterBean.createWithTid("t1003", 0, 1, NimEnterSourceType.OTHER))
        val activity = Robolectric.buildActivity(GamersCircleActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { circle = it }.get()
        waitFor { activity.getFragment(0) is ChatRoomFragment }
        val room = activity.getFragment(0) as ChatRoomFragment
        waitFor { room.childFragmentManager.fragments.any { it is CommunityNoticeDialog } }
        val notice = room.childFragmentManager.fragments.first { it is CommunityNoticeDialog } as CommunityNoticeDialog
        waitForFrames { texts(notice.requireView()).containsAll(listOf("仙途问道圈公告", "圈内禁止广告刷屏，违者禁言三天。")) }

        notice.requireView().findViewById<View>(R.id.btn_close).performClick()
        waitFor { notice.dialog?.isShowing != true && !notice.isAdded }
    }
}
