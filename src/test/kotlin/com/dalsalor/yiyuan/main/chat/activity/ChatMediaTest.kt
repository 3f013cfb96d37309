package com.dalsalor.yiyuan.main.chat.activity

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.signIn
import backend.waitFor
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.ImgViewHolder
import com.dalsalor.yiyuan.main.chat.fragment.ChatRoomFragment
import com.dalsalor.yiyuan.main.chat.helper.NimEnterHelper
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.main.game.fragment.ImageReaderDetailFragment
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.memory.MemoryIm
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Images, emoji and red packets another member posts in a game circle's chat, opened from their rows. */
@RunWith(RobolectricTestRunner::class)
class ChatMediaTest {

    @get:Rule val backend = BackendRule()

    @Before
    fun setUp() {
        MemoryIm.reset()
        signIn()
    }

    @After
    fun tearDown() = NimManager.getInstance().logout()

    /** The circle t1001's chat with [message] (from another member) received; returns the activity and its list. */
    private fun room(message: IMMessage): Pair<GamersCircleActivity, RecyclerView> {
        val app: Application = RuntimeEnvironment.getApplication()
        NimEnterHelper.enterChat(app, JumpEnterBean.createWithTid("t1001", 0, 1, NimEnterSourceType.OTHER))
        val activity = Robolectric.buildActivity(GamersCircleActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor { (activity.getFragment(0) as? ChatRoomFragment)?.getChartReceiverModelOrNull() != null }
        val room = activity.getFragment(0) as ChatRoomFragment
        NIMClient.getService(MsgService::class.java).sendMessage(message.apply { fromAccount = "acc20002" }, false)
        waitFor { room.getChartReceiverModelOrNull()!!.getMessageItemsFor().any { it.uuid == message.uuid } }
        return activity to room.mBinding.messageListView
    }

    private inline fun <reified H> RecyclerView.holder(): H {
        waitFor { (0 until childCount).any { getChildViewHolder(getChildAt(it)) is H } }
        return (0 until childCount).map { getChildViewHolder(getChildAt(it)) }.filterIsInstance<H>().first()
    }

    @Test
    fun anImageOpensBigShowingItsSource() {
        val image = MessageBuilder.createImageMessage("t1001", SessionTypeEnum.Team, File("cat.png"), null)
        val (activity, list) = room(image)
        list.holder<ImgViewHolder<*>>().getContentBinding()!!.image!!.performClick()
        val viewer = Robolectric.buildActivity(NimViewBigImageActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        waitFor { viewer.supportFragmentManager.fragments.any { it is ImageReaderDetailFragment } }
        val page = viewer.supportFragmentManager.fragments.filterIsInstance<ImageReaderDetailFragment>().single()
        assertEquals((image.attachment as ImageAttachment).url, page.requireArguments().getString("image_url"))
    }
}
