/*
 * Drives touches on the messages of a circle's chat in Robolectric: long presses, taps on a
 * sender's head, and taps on question messages. It then checks the popup's actions and what each
 * action does. Most tests open the circle whose history already holds another member's picture.
 * The helpers scroll that picture fully into view and hold a finger on it through real
 * MotionEvents. They then pick an action from the popup by its visible label. Outcomes are checked
 * through toasts, dialogs, the room's message model, the input bar and backend queries.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.app.Activity
import backend.BackendRule
import backend.signIn
import backend.openCircle
import backend.signInWithUserData
import backend.texts
import backend.touch
import backend.waitFor
import backend.waitForFrames
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.dialog.UnAuthDialog
import com.dalsalor.yiyuan.main.chat.adapter.MessageAdapter
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.ImgViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.MessageBaseViewHolder
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.main.user.activity.VerifyIDActivity
import com.dalsalor.yiyuan.manager.UserManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.memory.MemoryIm
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.dalsalor.yiyuan.main.chat.model.helper.QuestionHelper
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.norteria.yiyuan.R
import com.dalsalor.yiyuan.main.chat.fragment.ChatRoomFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

/** What a touch on a message of a circle's chat does: the long-press popup and its actions, a member's head. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class ChatMessageTouchTest {

    /**
     * Runs the fake backend for each test; the helpers and the room depend on it.
     */
    @get:Rule val backend = BackendRule()

    @Before
    fun setUp() = signInWithUserData() // 星海旅人, who manages 龙骑战歌圈's chat

    /** 龙骑战歌圈 with its history (龙骑小队长's red packets, topic card and picture) shown. */
    private fun dragonRoom(): ChatRoomFragment {
        // Opens circle t1002, whose history the backend already holds.
        val room = openCircle("t1002")
        // Advances the main looper five seconds so that the delayed history load runs before any
        // search for rows.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS) // the room loads its history after a wait
        return room
    }

    /** 龙骑小队长's picture, brought whole into view (again, when rows below it grew and pushed it up). */
    private fun RecyclerView.picture(): View {
        var image: View? = null
        // Reads the adapter's own message list, whose indexes are used to scroll to the picture.
        val messages = (adapter as MessageAdapter).getMessages()
        waitFor { messages.any { it.attachment is ImageAttachment } }
        val shown = android.graphics.Rect()
        waitForFrames {
            image = (0 until childCount).map { getChildViewHolder(getChildAt(it)) }.filterIsInstance<ImgViewHolder<*>>()
                .firstOrNull()?.getContentBinding()?.image
            // The picture counts as whole when its visible rectangle is as tall as the view
            // itself, meaning no edge of the list clips it.
            val whole = image.let { it != null && it.height > 0 && it.getGlobalVisibleRect(shown) && shown.height() == it.height }
            // Scrolls only while the list is idle, so a scroll still running is never started
            // again on every frame.
            if (!whole && scrollState == RecyclerView.SCROLL_STATE_IDLE) scrollToPosition(messages.indexOfFirst { it.attachment is ImageAttachment } + 1)
            // Done only when the picture is whole and the list is idle, with no animation running,
            // no pending update and no layout requested, so later touches land where the picture
            // is.
            whole && scrollState == RecyclerView.SCROLL_STATE_IDLE && itemAnimator?.isRunning != true && !hasPendingAdapterUpdates() && !isLayoutRequested
        }
        return image!!
    }

    /** A finger held on [view] (its middle, or [top] px below its top) past the long-press time. */
    private fun hold(view: View, top: Int = view.height / 2) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // Window coordinates: the horizontal middle of the view and top pixels below its top edge.
        val (x, y) = at[0] + view.width / 2f to at[1] + top.toFloat()
        val down = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        // Advancing the clock 100 ms past the long-press timeout while the finger is down lets the
        // long-press callback fire before the release.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100L, TimeUnit.MILLISECONDS)
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        // Runs whatever the release queued, such as showing the popup.
        ShadowLooper.idleMainLooper()
    }

    /** The shown message popup's content. */
    private fun popup(): View {
        var window: PopupWindow? = null
        waitForFrames {
            window = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
            // Ready only when a popup is showing and its content has been laid out.
            window?.run { isShowing && contentView.height > 0 } == true
        }
        return window!!.contentView
    }

    /**
     * The first visible TextView whose text matches exactly. first() throws if none is found.
     */
    private fun View.shown(text: String): View =
        findAll(this) { it is TextView && it.text.toString() == text && it.isShown }.first()

    /**
     * Collects matches in pre-order: the view itself first, then each child's subtree in turn.
     */
    private fun findAll(view: View, match: (View) -> Boolean): List<View> = listOfNotNull(view.takeIf(match)) +
        ((view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { findAll(g.getChildAt(it), match) } } ?: emptyList())

    /** The row of [message]'s text in the list. */
    private fun RecyclerView.rowOf(text: String): RecyclerView.ViewHolder {
        var row: RecyclerView.ViewHolder? = null
        waitForFrames {
            row = (0 until childCount).map { getChildViewHolder(getChildAt(it)) }.firstOrNull { text in texts(it.itemView) }
            // Waits for a row that has a height, on a list that is not moving.
            row != null && row!!.itemView.height > 0 && scrollState == RecyclerView.SCROLL_STATE_IDLE
        }
        return row!!
    }

    private fun ChatRoomFragment.send(text: String) {
        mBinding.inputBar.messageInput.setText(text)
        // Sends through the input's own send state, the same path as the send button.
        mBinding.inputBar.inputState!!.onSend()
    }

    /** The head (its touch layer) of the picture's sender, 龙骑小队长. */
    private fun RecyclerView.sendersHead(): View =
        (findContainingViewHolder(picture())!!.itemView).findViewById(R.id.content)

    @Test
    fun aMembersPictureOffersItsRepliesAndActionsAndIsReported() {
        val list = dragonRoom().mBinding.messageListView
        hold(list.picture())
        val menu = popup()
        // a manager of the chat, on another's picture: no copy (not a text)
        waitForFrames { texts(menu).filter { it.isNotEmpty() } == listOf("回复", "添加表情", "撤回", "举报", "删除", "禁言", "踢出") }
        val emojis = menu.findViewById<RecyclerView>(R.id.rv_reply_common_emoji)
        // Six reply emojis: five quick ones and a last one that opens the full set.
        waitForFrames { emojis.childCount == 6 } // the emojis to reply with, the last opening them all
        touch(menu.shown("举报"))
        val report = ShadowDialog.getLatestDialog()
        touch(report.findViewById(R.id.confirm))
        // The report toast begins with the reason that was confirmed.
        waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("已收到你的举报（垃圾营销）") == true }
        // Reporting closes the popup.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.isShowing)
    }

    @Test
    fun anEmojiTouchedInThePopupShowsUnderItsMessage() {
        val list = dragonRoom().mBinding.messageListView
        hold(list.picture())
        val emojis = popup().findViewById<RecyclerView>(R.id.rv_reply_common_emoji)
        waitForFrames { emojis.childCount == 6 }
        touch(emojis.getChildAt(0))
        // The emoji and the name of the user who reacted appear inside the picture's own row.
        waitForFrames { texts(list.findContainingViewHolder(list.picture())!!.itemView).containsAll(listOf("[微笑]", "星海旅人")) }
    }

    @Test
    fun myMessageIsRecalledAndATipTakesItsPlace() {
        val room = dragonRoom()
        room.send("wrong room, sorry")
        val list = room.mBinding.messageListView
        // Holds the text view of the newest row, which the rowOf helper waits to be laid out.
        hold(list.rowOf("wrong room, sorry").itemView.shown("wrong room, sorry")) // the newest row ends above the input bar
        val menu = popup()
        // On the user's own text the popup offers copy and recall.
        waitForFrames { texts(menu).filter { it.isNotEmpty() } == listOf("回复", "复制", "撤回", "删除") }
        touch(menu.shown("撤回"))
        // The recalled message leaves the model, and a recall tip row appears in its place.
        waitFor { room.getChartReceiverModelOrNull()!!.getMessageItemsFor().none { it.content == "wrong room, sorry" } }
        list.rowOf("星海旅人撤回了一条消息")
    }

    @Test
    fun aManagerMutesAMemberForTheTimePicked() {
        val list = dragonRoom().mBinding.messageListView
        hold(list.picture())
        touch(popup().shown("禁言"))
        val dialog = ShadowDialog.getLatestDialog()
        // The duration options appear only after the dialog has been laid out.
        waitForFrames { texts(dialog.window!!.decorView).contains("10分钟") }
        touch(dialog.window!!.decorView.shown("10分钟"))
        touch(dialog.findViewById(R.id.ok))
        // The mute is recorded locally for the sender's account in t1002.
        waitFor { ReceiverUtil.getInstance().isAwayMuted("t1002", 1, "acc20002") }
        list.rowOf("龙骑小队长被你禁言")
    }

    @Test
    fun aReplyQuotesThePicture() {
        val room = dragonRoom()
        hold(room.mBinding.messageListView.picture())
        touch(popup().shown("回复"))
        // The preview quotes the picture's sender with the image placeholder.
        waitFor { room.mBinding.inputBar.contentPreview.text.toString() == "龙骑小队长：[图片]" }
        room.send("nice dragon")
        val picture = room.getChartReceiverModelOrNull()!!.getMessageItemsFor().first { it.attachment is ImageAttachment }
        waitFor { room.getChartReceiverModelOrNull()!!.getMessageItemsFor().any { it.content == "nice dragon" } }
        val reply = room.getChartReceiverModelOrNull()!!.getMessageItemsFor().first { it.content == "nice dragon" }
        // The reply carries the picture's serverId inside its replay_message extension.
        assertTrue(reply.remoteExtension["replay_message"].toString().contains("\"replayMessageId\":\"${picture.serverId}\""))
        // After sending, the quote area is hidden.
        waitForFrames { room.mBinding.inputBar.actionLayout.visibility == View.GONE } // sent, the quote leaves the input
    }

    @Test
    fun aMembersPictureIsAddedToMyEmojis() {
        hold(dragonRoom().mBinding.messageListView.picture())
        touch(popup().shown("添加表情"))
        waitFor { ShadowToast.getTextOfLatestToast() == "添加成功" }
        val mine = BTApp.getInstances().httpServer.getEmojiCollectList(BasePresenter.setGetParams(hashMapOf<String, Any>())).blockingFirst()
        // 3 is the two emojis each user starts with, plus the picture.
        assertEquals(3, mine.dataList.size) // the two each user starts with, and the picture
    }

    @Test
    fun aTouchOnAMembersHeadOpensTheirPageAndAHoldAtsThem() {
        val room = dragonRoom()
        val list = room.mBinding.messageListView
        touch(list.sendersHead())
        waitFor { shadowOf(room.requireActivity()).peekNextStartedActivity() != null }
        val page = shadowOf(room.requireActivity()).nextStartedActivity
        // The head opens the sender's personal page, which is passed their open_id.
        assertEquals(PersonalCenterActivity::class.java.name to "open-20002", page.component!!.className to page.getStringExtra("open_id"))

        hold(list.sendersHead())
        // Holding the head inserts an @ mention followed by a space.
        waitFor { room.mBinding.inputBar.messageInput.text.toString() == "@龙骑小队长 " }
    }

    @Test
    fun aBackspaceAfterAnAtRemovesOnlyTheAt() {
        val room = dragonRoom()
        val input = room.mBinding.inputBar.messageInput
        input.setText("大家好")
        input.setSelection(3)
        hold(room.mBinding.messageListView.sendersHead())
        // The mention goes in at the cursor, placed after the three characters.
        waitFor { input.text.toString() == "大家好@龙骑小队长 " }
        input.text.append("一起玩")
        // Indexes 3 to 8 hold the @ and the five-character name, so index 9 is the trailing space.
        // Deleting it removes the whole mention.
        input.text.delete(9, 10) // the space that ends the @name
        ShadowLooper.idleMainLooper()
        assertEquals("大家好一起玩", input.text.toString())
    }

    @Test
    fun aQuestionTouchedIsAnswered() {
        val room = openCircle()
        val question = MessageBuilder.createTextMessage("t1001", SessionTypeEnum.Team, "哪个职业适合新手？").apply {
            fromAccount = "acc20002"
            remoteExtension = hashMapOf<String, Any>("question_message" to 1)
        }
        NIMClient.getService(MsgService::class.java).sendMessage(question, false)
        touch((room.mBinding.messageListView.rowOf("哪个职业适合新手？") as MessageBaseViewHolder<*>).bubbleContainer()!!)
        // Advances the looper 300 ms for the delayed handling of the tap.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS) // it is taken as the question answered after a moment
        waitFor { room.mBinding.inputBar.messageInput.text.toString() == "解答 " }
        // The touched message becomes the question currently being answered.
        assertEquals(question.uuid, QuestionHelper.instance.getCurrentQuestionMessage()?.uuid)
    }

    @Test
    fun aMutedMembersSendIsRefused() {
        // The backend's seed data mutes the user in t1003.
        val room = openCircle("t1003") // 星海旅人 is muted there for half an hour (users.json chatMutes)
        room.send("hello?")
        waitFor { ShadowToast.getTextOfLatestToast() == "你已被禁言" }
        // a picture goes out without that check: the IM refuses it
        val picked = LocalMedia().apply { realPath = File.createTempFile("pick", ".png").apply { writeBytes(byteArrayOf(1)) }.path }
        // Delivers a picked picture through the room's activity result, as the picker would return
        // it.
        room.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(picked)))
        waitFor { ShadowToast.getTextOfLatestToast() == "你已被本群禁言" }
        // A refused picture never enters the message model.
        assertTrue(room.getChartReceiverModelOrNull()!!.getMessageItemsFor().none { it.attachment is ImageAttachment })
    }

    @Test
    fun myOwnMuteEndsWithItsCountdown() {
        // as the chat's manager on another device, 星海旅人 mutes themselves for six seconds
        BTApp.getInstances().httpServer.userMuteManagement(BasePresenter.buildRequestBody(
            mapOf("tid" to "t1002", "accid" to "acc20001", "mute" to 1, "time" to 0.1))).blockingFirst()
        val until = System.currentTimeMillis() + 6_000
        val model = openCircle("t1002").getChartReceiverModelOrNull()!!
        // Both the view model's flag and the local record show the mute.
        waitFor { model.viewModel.isMuted.get() == true && ReceiverUtil.getInstance().isAwayMuted("t1002", 1, "acc20001") }
        // Sleeps real time until the deadline, then advances the looper six seconds, so that both
        // clocks have passed the mute's end.
        Thread.sleep(maxOf(0, until - System.currentTimeMillis()))
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        waitFor { model.viewModel.isMuted.get() == false && !ReceiverUtil.getInstance().isAwayMuted("t1002", 1, "acc20001") }
    }

    @Test
    fun signingInElsewhereClosesTheRoom() {
        val room = openCircle()
        // A forced logout from the IM client ends the room's activity and shows a toast.
        MemoryIm.get().serverKickOut()
        waitFor { room.requireActivity().isFinishing }
        assertEquals("您的账号已在其他地方登录", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anUnverifiedMemberIsAskedToVerifyBeforeTyping() {
        signIn("13800000002", "654321")
        UserManager.getInstance().updateUserData(
            BTApp.getInstances().httpServer.getAppToken(BasePresenter.setGetParams(HashMap<String, Any>())).blockingFirst().data)
        val room = openCircle()
        touch(room.mBinding.inputBar.messageInput)
        val dialog = ShadowDialog.getLatestDialog()
        // Touching the input of an unverified account raises the verify dialog instead of starting
        // typing.
        assertTrue(dialog is UnAuthDialog && dialog.isShowing)
        touch(dialog.findViewById(R.id.tv_confirm))
        // Confirming opens the identity verification screen.
        assertEquals(VerifyIDActivity::class.java.name, shadowOf(room.requireActivity()).nextStartedActivity.component!!.className)
    }
}
