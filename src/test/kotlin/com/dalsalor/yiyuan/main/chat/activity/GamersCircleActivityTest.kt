package com.dalsalor.yiyuan.main.chat.activity

import android.app.Application
import backend.BackendRule
import backend.signIn
import backend.texts
import backend.waitFor
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.main.chat.fragment.ChatRoomFragment
import com.dalsalor.yiyuan.main.chat.helper.NimEnterHelper
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.manager.UserManager
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.memory.MemoryIm
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** A game circle opened by its team id: its chat tab logs in to the IM, lists a text sent from its input and a text another account sends. */
@RunWith(RobolectricTestRunner::class)
class GamersCircleActivityTest {

    @get:Rule val backend = BackendRule()

    @Before
    fun setUp() {
        MemoryIm.reset()
        signIn()
        // The member data (real-name verified) that sending in a room needs.
        UserManager.getInstance().updateUserData(
            BTApp.getInstances().httpServer.getAppToken(BasePresenter.setGetParams(HashMap<String, Any>())).blockingFirst().data
        )
    }

    private var circle: ActivityController<GamersCircleActivity>? = null

    @After
    fun tearDown() {
        circle?.pause()?.stop()?.destroy() // its chat input's observers of the app-wide discussed-game event go with it
        NimManager.getInstance().logout()
    }

    @Test
    fun circleChatListsSentAndReceivedTexts() {
        val app: Application = RuntimeEnvironment.getApplication()
        NimEnterHelper.enterChat(app, JumpEnterBean.createWithTid("t1001", 0, 1, NimEnterSourceType.OTHER))
        val started = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(GamersCircleActivity::class.java, started).setup().also { circle = it }.get()
        waitFor { (activity.getFragment(0) as? ChatRoomFragment)?.getChartReceiverModelOrNull() != null }
        val room = activity.getFragment(0) as ChatRoomFragment
        val messages = { room.getChartReceiverModelOrNull()!!.getMessageItemsFor() }

        room.mBinding.inputBar.messageInput.setText("hello circle")
        room.mBinding.inputBar.inputState!!.onSend()
        waitFor { messages().lastOrNull()?.content == "hello circle" }

        NIMClient.getService(MsgService::class.java).sendMessage(
            MessageBuilder.createTextMessage("t1001", SessionTypeEnum.Team, "hi from b").apply { fromAccount = "acc20002" }, false
        )
        waitFor { messages().lastOrNull()?.content == "hi from b" }
        assertEquals("acc20001", NimManager.getInstance().account)
        assertEquals(listOf("hello circle", "hi from b"), messages().map { it.content })
        waitFor { texts(room.mBinding.messageListView).containsAll(listOf("hello circle", "hi from b")) }
    }
}
