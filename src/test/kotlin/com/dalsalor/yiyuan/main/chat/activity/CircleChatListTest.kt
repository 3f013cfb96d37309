/*
 * Drives the circle chat screen end to end under Robolectric, with every test signed in as the
 * same user before it starts. Most tests open a circle with openCircle, then poll with waitFor or
 * waitForFrames until the message model or the rendered rows reach the expected state. The model
 * is read through getChartReceiverModelOrNull and the screen through texts. Messages from other
 * members are injected as incoming ones, either by sending through the IM MsgService with another
 * fromAccount or by MemoryIm's serverPost. The dragonCircle helper must finish before any check
 * that expects t1002's first page of history to be in.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import com.dalsalor.yiyuan.bean.chart.attachment.CustomAttachParser
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.netease.nimlib.sdk.memory.MemoryIm
import org.robolectric.Shadows.shadowOf
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.BackendStandIn
import backend.openCircle
import backend.signInWithUserData
import backend.texts
import backend.touch
import backend.waitFor
import backend.waitForFrames
import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.GameInfoAttachment
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.chart.attachment.LinkMsgAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.RichTextAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.WikiIndividualAttachment
import com.dalsalor.yiyuan.dialog.nim.OpenRedPacketDialog
import com.dalsalor.yiyuan.main.chat.fragment.ChatRoomFragment
import com.dalsalor.yiyuan.main.chat.helper.BubbleHelper
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/** A circle's chat as its list loads it: 龙骑战歌圈's older pages, emoji replies, cards of a first entering, the strip's red packet and the notice of its taking; a shared game card's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class CircleChatListTest {

    @get:Rule val backend = BackendRule()

    @Before
    fun setUp() = signInWithUserData()

    /** The circle's chat once its first page is in (its members talked there before the user came). */
    private fun dragonCircle(): Pair<ChatRoomFragment, RecyclerView> {
        val room = openCircle("t1002")
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS) // the room loads its history after a wait
        // Waits for at least 20 items, so later checks see the loaded first page rather than a
        // partial one.
        waitFor { messages(room).size >= 20 }
        return room to room.mBinding.messageListView
    }

    /**
     * The !! makes a test fail at once if the receiver model has not been created yet.
     */
    private fun messages(room: ChatRoomFragment) = room.getChartReceiverModelOrNull()!!.getMessageItemsFor()

    @Test
    fun reachingTheTopLoadsTheOlderMessages() {
        val (room, list) = dragonCircle()
        val first = "大家好，我是新来的龙骑小队长"
        // The opening message is absent from the first page, so finding it later proves that an
        // older page was fetched.
        assertFalse(messages(room).any { it.content == first })
        // Each frame scrolls up by one full list height and then checks again, so the loop ends
        // only once the top was reached and the older page's text is rendered.
        waitForFrames { list.scrollBy(0, -list.height); first in texts(list) }
        // The older page goes before the loaded one, so its oldest message becomes the model's
        // first item.
        assertEquals(first, messages(room).first().content)
    }

    @Test
    fun aBubbleNoRowShowsIsLetGo() {
        // The view is detached and owned only by this test, so its background is reachable only
        // through it and the weak reference below.
        val view = View(RuntimeEnvironment.getApplication())
        // the first binds wait for the bubble's download; then a bind decodes the bubble for its row
        waitFor { BubbleHelper.setupBubble(view, BackendStandIn.appApiUrl() + "img/bubble.png", ColorDrawable()) { false }; view.background != null }
        // The weak reference lets the test see whether the decoded bubble drawable can be
        // collected once the view lets it go.
        val shown = WeakReference(view.background)
        view.background = null
        // GC is requested again on each poll until the reference clears, so the test passes only
        // when nothing else keeps the drawable.
        waitFor { System.gc(); shown.get() == null }
    }

    @Test
    fun anEmojiReplyShowsUnderItsMessage() {
        val (room, list) = dragonCircle()
        val text = "今晚八点公会战，大家准时上线！"
        // Each pass scrolls and then looks for a single row whose texts hold the message, 星海旅人 and
        // [点赞] together, so the reply must render inside the message's own row.
        waitForFrames {
            // Targets the row after the message so that both it and the message are laid out; if
            // the message is missing, indexOfFirst gives -1 and the target becomes position 0.
            list.scrollToPosition(messages(room).indexOfFirst { it.content == text } + 1)
            (0 until list.childCount).map { texts(list.getChildAt(it)) }.any { text in it && "星海旅人" in it && "[点赞]" in it }
        }
    }

    @Test
    fun aSharedGameCardInViewTakesTheGamesDetailOnEntering() {
        val room = openCircle() // 星海远征圈
        // The card carries the old prefix 旧游戏 for game 1003, so the name shown later must come
        // from fetched details and not from what the sender packed.
        val card = GameInfoAttachment().apply { link = "1003"; gameInfo = GameInfoResult.DataBean(gameId = 1003, gameNamePrefix = "旧游戏") }
        // acc20002 makes the message arrive as another member's rather than the signed-in user's.
        val message = MessageBuilder.createCustomMessage("t1001", SessionTypeEnum.Team, "[游戏]", card).apply { fromAccount = "acc20002" }
        // The false argument is MsgService's resend flag, so the message goes out as a new
        // message.
        NIMClient.getService(MsgService::class.java).sendMessage(message, false)
        // Matching on uuid makes sure this exact message is in the model before the clock is
        // advanced.
        waitFor { messages(room).any { it.uuid == message.uuid } }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // entered, the rows in view fetch their details
        // 仙途问道 in place of 旧游戏 shows that the row fetched game 1003's details and was bound with
        // them.
        waitForFrames { "仙途问道" in texts(room.mBinding.messageListView) }
    }

    @Test
    fun tappingASharedGameCardOpensTheGame() {
        val room = openCircle() // 星海远征圈
        // Only link 1003 is set on this card; it has no gameInfo.
        val message = MessageBuilder.createCustomMessage("t1001", SessionTypeEnum.Team, "[游戏]", GameInfoAttachment().apply { link = "1003" }).apply { fromAccount = "acc20002" }
        NIMClient.getService(MsgService::class.java).sendMessage(message, false)
        // Assigned inside the polling lambda, hence a nullable var.
        var card: View? = null
        // the card's own view, in its row's bubble
        waitForFrames { card = room.mBinding.messageListView.findViewWithTag<View>(message.uuid)?.findViewById<ViewGroup>(R.id.content_manager)?.getChildAt(0); card != null }
        card!!.performClick()
        // Robolectric only records started activities, so the test checks the target class of the
        // recorded intent.
        waitFor { shadowOf(room.requireActivity()).peekNextStartedActivity()?.component?.className == GameInfoActivity::class.java.name }
    }

    @Test
    fun aFirstEnteringHandsTheWikiHotPostAndTimedCards() {
        val (room, list) = dragonCircle()
        // Waiting for the link card first means the order check below runs only once that card has
        // arrived.
        waitFor { messages(room).any { it.attachment is LinkMsgAttachment } }
        // The last four messages must be the wiki, community, rich-text and link cards in that
        // order; any missing or reordered card fails here.
        assertEquals(listOf(WikiIndividualAttachment::class, CommunityAttachment::class, RichTextAttachment::class, LinkMsgAttachment::class),
            messages(room).takeLast(4).map { it.attachment!!::class })
        // takeLast(3).first() is the second of those four, the CommunityAttachment.
        assertEquals("龙骑战歌阵容推荐", (messages(room).takeLast(3).first().attachment as CommunityAttachment).title)
        waitForFrames { "查看更新公告" in texts(list) } // the newest, at the bottom
    }

    @Test
    fun aRedPacketArrivingInAnotherCircleShowsItsBannerWhichOpensThatCircle() {
        val room = openCircle() // 星海旅人 in t1001's chat; 龙骑小队长 posts a packet in 龙骑战歌圈 (t1002)
        // packData tags the JSON with the RED_PACKET type, so the app parses the body as a packet
        // belonging to team t1002.
        val body = CustomAttachParser.packData(CustomAttachParser.RED_PACKET, """{"data":{"id":"91","pollingId":"p91","tid":"t1002","redPackStateType":1}}""")
        MemoryIm.get().serverPost("t1002", "龙骑战歌圈", "acc20002", "龙骑小队长", "[红包]", body, 0, true)
        var open: TextView? = null
        waitForFrames {
            // The banner can live in a window of its own, so the search covers every root view
            // known to WindowManagerGlobal, not just the activity's.
            val windows = WindowManagerGlobal.getInstance().let { g -> g.viewRootNames.mapNotNull { g.getRootView(it) } }
            open = windows.firstNotNullOfOrNull { it.findViewById<TextView>(R.id.tv_open) }
            // A width above zero means the button was laid out, not only made visible.
            open?.isShown == true && open!!.width > 0
        }
        assertEquals("领红包", open!!.text.toString())
        touch(open!!)
        // nextStartedActivity takes the intent off the queue, so this must be the one the banner
        // started.
        val circle = shadowOf(room.requireActivity()).nextStartedActivity
        // The jump_info extra carries the target circle, and its tid must be the packet's circle,
        // t1002.
        assertEquals("t1002", circle.getParcelableExtra<JumpEnterBean>("jump_info")!!.tid)
    }

    @Test
    fun theStripOffersTheOpenRedPacketAsTheChatDoes() {
        val room = openCircle("t1002")
        // The packet icon sits in the title's activity bar, outside the message list.
        val packet = room.titleBinding.chatActivityBar.findViewById<View>(R.id.iv_active_red_packet)
        waitForFrames { packet.isShown && packet.height > 0 }
        touch(packet)
        // The dialog appears asynchronously after the touch, so the test polls until the latest
        // dialog is an OpenRedPacketDialog.
        waitFor { ShadowDialog.getLatestDialog() is OpenRedPacketDialog }
        val open = ShadowDialog.getLatestDialog()
        // The dialog fills in its texts after loading the packet, so 开 appearing means it is
        // bound.
        waitForFrames { "开" in texts(open.window!!.decorView) }
        // Empty texts are filtered out, leaving the sender, the greeting, 0/3 and the button, in
        // that order.
        assertEquals(listOf("龙骑小队长", "恭喜发财", "0/3", "开"), texts(open.window!!.decorView).filter { it.isNotEmpty() })
        // opened, the chat hears of it
        touch(open.findViewById(R.id.open_button))
        val list = room.mBinding.messageListView
        // Each frame scrolls to the last row, because the taking notice arrives at the bottom and
        // may sit outside the laid-out rows.
        waitForFrames { list.scrollToPosition(list.adapter!!.itemCount - 1); "你领取了龙骑小队长的红包" in texts(list) }
    }
}
