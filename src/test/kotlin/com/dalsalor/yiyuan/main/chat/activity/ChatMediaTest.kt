/*
 * Exercises what happens when a member other than the signed-in user posts media in a circle's
 * chat, and what the input bar's emoji panel does, all under Robolectric against the fake backend
 * from BackendRule. Each test opens a chat room. Some first inject a message whose sender is set
 * to another account and wait until the room's message model holds it. The test then finds that
 * message's row holder in the list and drives it with clicks or touches. It follows any activity
 * the room starts by building that activity from the recorded intent, and reads dialogs and popups
 * through Robolectric's shadows. Results are checked on the screen and again by querying the
 * backend's emoji list.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.Manifest
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.BackendRule
import backend.openCircle
import backend.signInWithUserData
import backend.texts
import backend.touch
import backend.waitFor
import backend.waitForFrames
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeResultInfo
import com.dalsalor.yiyuan.bean.chart.attachment.EmojiImgAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.RedPacketAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.TopicAttachment
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.TopicViewHolder
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity
import com.google.android.material.appbar.AppBarLayout
import com.dalsalor.yiyuan.bean.chart.emoji.CollectEmojiBean
import com.dalsalor.yiyuan.databinding.DialogResultRedPacketBinding
import com.dalsalor.yiyuan.dialog.nim.OpenRedPacketDialog
import com.dalsalor.yiyuan.dialog.nim.OpenRedPacketResultDialog
import com.dalsalor.yiyuan.main.chat.adapter.EmojiImgManageAdapter
import com.dalsalor.yiyuan.main.chat.adapter.RedEnvelopeDetailsAdapter
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.EmojiImgViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.ImgViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.RedPacketViewHolder
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.game.fragment.ImageReaderDetailFragment
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File

/** Images, emoji and red packets another member posts in a game circle's chat, opened from their rows. */
@RunWith(RobolectricTestRunner::class)
class ChatMediaTest {

    /**
     * Runs the fake backend for each test; the helpers and the room depend on it.
     */
    @get:Rule val backend = BackendRule()

    @Before
    fun setUp() = signInWithUserData() // a user with a verified name: the input bar opens its emoji panel only for one

    /** The circle t1001's chat with [message] (from another member) received; returns the activity and its list. */
    private fun room(message: IMMessage?): Pair<GamersCircleActivity, RecyclerView> {
        // With no argument, openCircle opens the circle that the messages below are addressed to,
        // t1001.
        val room = openCircle()
        val activity = room.requireActivity() as GamersCircleActivity
        // A null message skips sending, so the room comes back with only what it loads by itself.
        message ?: return activity to room.mBinding.messageListView
        // Setting fromAccount before sending makes the message arrive as another member's post
        // rather than the user's own; the second argument of sendMessage is false.
        NIMClient.getService(MsgService::class.java).sendMessage(message.apply { fromAccount = "acc20002" }, false)
        // Matching on uuid waits until the room's model has taken in this particular message, not
        // just any message.
        waitFor { room.getChartReceiverModelOrNull()!!.getMessageItemsFor().any { it.uuid == message.uuid } }
        return activity to room.mBinding.messageListView
    }

    /**
     * The type check on H needs the reified parameter; the first matching attached holder is
     * returned, so with several rows of the same kind the topmost child wins.
     */
    private inline fun <reified H> RecyclerView.holder(): H {
        // Waits until such a row is bound and attached, because rows appear only after the list
        // lays out.
        waitFor { (0 until childCount).any { getChildViewHolder(getChildAt(it)) is H } }
        return (0 until childCount).map { getChildViewHolder(getChildAt(it)) }.filterIsInstance<H>().first()
    }

    @Test
    fun anImageOpensBigShowingItsSource() {
        val image = MessageBuilder.createImageMessage("t1001", SessionTypeEnum.Team, File("cat.png"), null)
        val (activity, list) = room(image)
        list.holder<ImgViewHolder<*>>().getContentBinding()!!.image!!.performClick()
        // The viewer is built from the intent the chat activity recorded, so it receives exactly
        // the extras that the image click put in.
        val viewer = Robolectric.buildActivity(NimViewBigImageActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        waitFor { viewer.supportFragmentManager.fragments.any { it is ImageReaderDetailFragment } }
        val page = viewer.supportFragmentManager.fragments.filterIsInstance<ImageReaderDetailFragment>().single()
        // The page must carry the attachment's URL under image_url, which ties the large view to
        // the message that was clicked.
        assertEquals((image.attachment as ImageAttachment).url, page.requireArguments().getString("image_url"))
        // while the picture loads its sign sits in the middle of the page, which the picture (either view) fills
        val frame = page.requireView()
        // The loading sign is looked up once, and its position is read after layout.
        val loading = frame.findViewById<View>(R.id.loading)
        // Both widths must be non-zero first; before layout every coordinate is 0 and the centre
        // check would pass trivially.
        waitFor { frame.width > 0 && loading.width > 0 }
        // Compares the centre of the loading view with the centre of the page. For example, a
        // 400×800 frame needs the loading view centred at (200, 400).
        assertEquals(frame.width / 2 to frame.height / 2, (loading.left + loading.width / 2) to (loading.top + loading.height / 2))
        for (picture in listOf(R.id.zoom_image_view, R.id.long_image_view)) frame.findViewById<View>(picture).layoutParams.let {
            // -1 is MATCH_PARENT, so both the zoomable view and the long-image view must fill the
            // page in both directions.
            assertEquals(-1 to -1, it.width to it.height)
        }
    }

    /**
     * Reads the start intent from the application's shadow, which records starts made by any
     * activity or adapter.
     */
    private fun started() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /**
     * Searches the dialog's view tree depth first for a TextView whose text is exactly the label.
     * The !! throws if no such view exists.
     */
    private fun Dialog.tap(text: String) = window!!.decorView.let { root ->
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(root)!!.performClick()
    }

    @Test
    fun theEmojiPanelOpensMyEmojisWhereAddingAndDeletingChangeTheList() {
        // A null message opens an empty room, which is enough because only the input bar is used.
        val (activity, _) = room(null)
        val panel = activity.findViewById<View>(R.id.panel_chart_emoji)
        assertFalse(panel.isShown) // closed until the input bar's emoji button opens it
        activity.findViewById<View>(R.id.emoji_button).performClick()
        waitFor { panel.isShown && panel.height > 0 }
        activity.findViewById<View>(R.id.collection_tab).performClick()
        activity.findViewById<View>(R.id.page_indicator).performClick()
        // The manager screen is built from the intent that the page indicator's click started.
        val manager = Robolectric.buildActivity(EmojiImgManagerActivity::class.java, started()).setup().get()
        val title = manager.findViewById<TextView>(R.id.tv_title)
        val list = manager.findViewById<RecyclerView>(R.id.rv_emoji)
        // Each user starts with two collected emojis, so the title first reads a count of 2.
        waitFor { title.text.toString() == "添加的表情包（2）" }

        // the add tile picks a picture, which is uploaded and added first
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Waits until the add tile at position 0 has a height, because a touch on a view that has
        // not been laid out hits nothing.
        waitForFrames { (list.findViewHolderForAdapterPosition(0)?.itemView?.height ?: 0) > 0 }
        touch(list.findViewHolderForAdapterPosition(0)!!.itemView)
        // The file must exist and be non-empty so that the upload path has something to read.
        val picked = LocalMedia().apply { realPath = java.io.File.createTempFile("pick", ".png").apply { writeBytes(byteArrayOf(1)) }.path }
        // Sends the picked media straight to the picker's registered result listener, which skips
        // the picker's own screens.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(picked))
        // The upload adds a third emoji, and the title's count follows.
        waitFor { title.text.toString() == "添加的表情包（3）" }

        // in edit mode (its bottom bar shows only then) the last one is picked and deleted after confirming
        val delete = manager.findViewById<View>(R.id.tv_delete)
        assertFalse(delete.isShown)
        touch(manager.findViewById(R.id.tv_manage))
        // Position 3 is the last tile: the add tile, the new upload and the two starting emojis
        // make positions 0 to 3.
        waitForFrames { delete.isShown && delete.height > 0 && (list.findViewHolderForAdapterPosition(3)?.itemView?.height ?: 0) > 0 }
        val mark = { at: Int -> list.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<View>(R.id.iv_select) }
        assertTrue(mark(3).isShown) // edit mode marks each emoji
        touch(list.findViewHolderForAdapterPosition(3)!!.itemView)
        // The selected state shows up in contentDescription, which changes from 未选 to 已选. Position
        // 2 staying 未选 shows that only the touched tile was picked.
        waitForFrames { mark(3).contentDescription == "已选" }
        assertEquals("未选", mark(2).contentDescription)
        touch(delete)
        // Confirms the deletion inside the dialog, then waits for the count to drop back from 3 to
        // 2.
        ShadowDialog.getLatestDialog().tap("删除")
        waitFor { title.text.toString() == "添加的表情包（2）" }

        // the stand-in keeps both changes
        val again = Robolectric.buildActivity(EmojiImgManagerActivity::class.java).setup().get()
        val adapter = again.findViewById<RecyclerView>(R.id.rv_emoji).adapter as EmojiImgManageAdapter
        waitFor { adapter.itemCount == 3 }
        // drop(1) skips the add tile. After the last tile is deleted, the ids below 1000 that
        // remain are only 101, and the uploaded emoji sits at data[1] with an upload URL.
        assertEquals(listOf(101), adapter.data.drop(1).map { it.emojiId }.filter { it < 1000 })
        assertEquals(true, adapter.data[1].url.contains("upload"))
    }

    @Test
    fun aSystemEmojiPickedInThePanelGoesIntoTheMessage() {
        val (activity, _) = room(null)
        activity.findViewById<View>(R.id.emoji_button).performClick()
        val panel = activity.findViewById<View>(R.id.panel_chart_emoji)
        // Looks the view up again on each call, because the panel's pages are created after it
        // opens.
        val smile = { panel.findViewById<View>(R.id.iv_emoji) } // the first emoji of the first tab shown (the recent tab is empty)
        waitFor { smile()?.isShown == true }
        smile().performClick()
        // A picked system emoji is inserted as its bracketed text code.
        assertEquals("[微笑]", activity.findViewById<TextView>(R.id.message_input).text.toString())
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp") // a phone's screen: the panel's tabs and grid lie inside the window, where a finger touches
    fun aCollectedEmojiTouchedInThePanelShowsLargeWithDelete() {
        val (activity, _) = room(null)
        // Opens the panel and then its collection tab. Each button is touched only once it is
        // shown and has a size.
        for (button in listOf(R.id.emoji_button, R.id.collection_tab)) activity.findViewById<View>(button).let {
            waitForFrames { it.isShown && it.height > 0 }
            touch(it)
        }
        // Asks the backend afresh on every call, so the later check sees the list as it is after
        // the delete.
        val mine = { BTApp.getInstances().httpServer.emojiCollectList(BasePresenter.createParams(emptyMap<String, Any>())).blockingFirst().dataList.map { it.emojiId } }
        val first = mine().first()
        val grid = activity.findViewById<RecyclerView>(R.id.rv_collection_emoji)
        // Counts a view as on screen when it has a height and its x position in the window falls
        // within the root's width. A grid on a page that has not been turned to lies to one side
        // of that range.
        val onScreen = { v: View? -> v != null && v.height > 0 && IntArray(2).also { v.getLocationInWindow(it) }[0] in 0 until v.rootView.width }
        val pager = activity.findViewById<ViewPager>(R.id.emoji_pager)
        // after the add tile, once the panel has turned to the page (the pager scrolls as it is drawn, which these frames do for it)
        waitForFrames { pager.computeScroll(); pager.scrollX == pager.width * pager.currentItem && onScreen(grid.findViewHolderForAdapterPosition(1)?.itemView) }
        touch(grid.findViewHolderForAdapterPosition(1)!!.itemView)
        // The large preview is a PopupWindow, taken from the application's shadow.
        val glass = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        waitForFrames { glass.isShowing && glass.contentView.findViewById<View>(R.id.second_action_view).height > 0 }
        // Drops empty texts so that only the two action labels are compared.
        assertEquals(listOf("置顶", "删除"), texts(glass.contentView).filter { it.isNotEmpty() })
        touch(glass.contentView.findViewById(R.id.second_action_view))
        // The second action removes the emoji that was first in the collected list.
        waitFor { first !in mine() }
    }

    @Test
    fun anEmojiShownKeepsItsPictureAsMoreEmojisLoad() {
        val app = RuntimeEnvironment.getApplication()
        // Encodes an 8×8 bitmap as PNG bytes, which are written to every file.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // 0..1024 makes 1025 files, so loading the other 1024 evicts the first drawable's entry.
        val files = (0..1024).map { File(app.cacheDir, "emoji$it.png").apply { writeBytes(png) } } // one more than the cache holds
        val shown = EmojiReplaceUtil.loadDrawable(app, files[0].path) as BitmapDrawable
        files.drop(1).forEach { EmojiReplaceUtil.loadDrawable(app, it.path) }
        // The drawable still being shown must keep a usable bitmap even after the cache has
        // dropped it.
        assertFalse(shown.bitmap.isRecycled)
    }

    @Test
    fun anEmojiOpensItsDetailWhereCollectingAddsItToMine() {
        val emoji = CollectEmojiBean(emojiId = 202, url = "emoji202.png")
        // An emoji message from another member carrying emoji 202.
        val (_, list) = room(MessageBuilder.createCustomMessage("t1001", SessionTypeEnum.Team, "[表情]", EmojiImgAttachment(emoji)))
        list.holder<EmojiImgViewHolder<*>>().getContentBinding()!!.image.performClick()
        val detail = Robolectric.buildActivity(EmojiImgDetailActivity::class.java, started()).setup().get()
        waitForFrames { detail.findViewById<View>(R.id.collect_btn).height > 0 }
        touch(detail.findViewById(R.id.collect_btn))
        // The toast is the only sign on screen that the collect succeeded.
        waitFor { ShadowToast.getTextOfLatestToast() == "添加成功" }
        val mine = BTApp.getInstances().httpServer.emojiCollectList(BasePresenter.createParams(emptyMap<String, Any>())).blockingFirst()
        // The newly collected 202 is placed ahead of the two starting emojis, 101 and 201.
        assertEquals(listOf(202, 101, 201), mine.dataList.map { it.emojiId })
    }

    @Test
    fun aRedPacketOpensOnceShowingItsShareThenItsRecords() {
        val packet = RedPacketAttachment().apply {
            // redPackStateType 1 and the name are passed exactly as the backend's packet p8 is set
            // up to be read.
            data = RedPacketAttachment.RedPacketData(id = "8", pollingId = "p8", redPackStateType = 1, redPackName = "积分红包")
        }
        val (_, list) = room(MessageBuilder.createCustomMessage("t1001", SessionTypeEnum.Team, "[红包]", packet))
        val row = list.holder<RedPacketViewHolder<*>>().itemView.findViewById<View>(R.id.cl_red_packet)
        row.performClick()
        waitFor { ShadowDialog.getLatestDialog() is OpenRedPacketDialog }
        // its 开 is touched where it shows; a points packet offers no download
        val open = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.open_button)
        // The open button is touched only after it has a width, so the touch lands on it.
        waitFor { open.width > 0 }
        assertEquals("开", open.text.toString())
        // The download view is hidden for a points packet.
        assertFalse(ShadowDialog.getLatestDialog().findViewById<View>(R.id.download).isShown)
        touch(open)
        // 100 points over 3 shares: the first opener takes 33
        waitFor { ShadowDialog.getLatestDialog() is OpenRedPacketResultDialog }
        val result = ShadowDialog.getLatestDialog()
        // Reaches the dialog's data binding through a view inside it, so that the shown amount can
        // be read.
        val num = { d: Dialog -> DataBindingUtil.findBinding<DialogResultRedPacketBinding>(d.findViewById(R.id.tv_req_des))!!.numText.text.toString() }
        // 100 points split over 3 shares leaves the first opener 33, since 100 / 3 rounds down.
        assertEquals("33", num(result))

        // tapped again, the packet is already opened: its share shows again, no open dialog
        Thread.sleep(850)
        row.performClick()
        // Compares identity, because the second dialog is a new instance of the same class.
        waitFor { ShadowDialog.getLatestDialog() !== result }
        assertEquals(OpenRedPacketResultDialog::class.java, ShadowDialog.getLatestDialog().javaClass)
        // The same 33 shows again, which proves the second tap did not take another share.
        assertEquals("33", num(ShadowDialog.getLatestDialog()))

        // the details: my share, the count taken and the points left, and who took what
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_req_des).performClick()
        val details = Robolectric.buildActivity(RedEnvelopeDetailsActivity::class.java, started()).setup().get()
        // With one share of 33 taken, 1/3 shares are gone and 100 − 33 = 67 points remain.
        waitFor { texts(details.window.decorView).contains("已领取1/3个，共67/100积分") }
        waitForFrames { texts(details.findViewById<View>(R.id.rv_list)).containsAll(listOf("星海旅人", "33")) } // its rows, laid out in the list under the header
        // scrolled up, the header block fades under the title bar, whose background turns opaque
        val bar = details.findViewById<View>(R.id.header_layout)
        val header = details.findViewById<View>(R.id.ll_header_info)
        // Expanded, the title bar starts transparent and the header opaque.
        assertEquals(0f to 1f, bar.alpha to header.alpha)
        // Collapsing without animation makes the offset listener run at once, flipping both
        // alphas.
        details.findViewById<AppBarLayout>(R.id.app_bar_layout).setExpanded(false, false)
        waitForFrames { bar.alpha == 1f && header.alpha == 0f }
    }

    @Test
    fun aRedPacketRecordNamesItsTakerWhoDidNotTakeTheMost() {
        // The record row is built and bound directly, with no screen behind it.
        val adapter = RedEnvelopeDetailsAdapter(arrayListOf())
        val row = adapter.onCreateDefViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        // bestStatus 0 marks a record that is not the largest take; its taker's name must still
        // appear.
        adapter.convertItem(row, RedEnvelopeResultInfo(bestStatus = 0, nickname = "星海旅人", num = "5"))
        assertTrue("星海旅人" in texts(row.itemView))
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun aCirclesHistoryHoldsAMembersRedPacketAndTopicCard() { // posted in 龙骑战歌圈 before the user enters, read with the app's parser
        // This circle's history is already held by the backend before the room opens.
        val room = openCircle("t1002")
        // Advances the main looper by five seconds so that the delayed history load runs.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS) // the room loads its history after a wait
        val list = room.mBinding.messageListView
        val items = room.getChartReceiverModelOrNull()!!.getMessageItemsFor()
        waitFor { items.any { it.attachment is TopicAttachment } }
        // Scrolls to the topic message's row, adding 1 to its message index to get the list
        // position used for it.
        list.scrollToPosition(items.indexOfFirst { it.attachment is TopicAttachment } + 1)
        val card = list.holder<TopicViewHolder<*>>()
        // Waits for the card's texts, for a bubble with a size, and for a list that is settled and
        // needs no layout.
        waitForFrames { texts(card.itemView).containsAll(listOf("动作专题", "专题", "龙骑战歌圈")) && card.bubbleContainer!!.height > 0 &&
            list.scrollState == RecyclerView.SCROLL_STATE_IDLE && !list.isLayoutRequested } // a touch on a moving list only stops it
        // The topic only opens when the app believes the network is up, so this flag is set before
        // the touch.
        BTApp.isConnect = true // the network is up, as the main screen's monitor finds it
        touch(card.bubbleContainer!!) // the card spans the row
        waitFor { shadowOf(room.requireActivity()).peekNextStartedActivity()?.component?.className == GameTopicActivity::class.java.name }
        // The started activity is given the shared topic's id, "2".
        assertEquals("2", shadowOf(room.requireActivity()).nextStartedActivity.getStringExtra("id")) // the shared topic, 动作专题

        list.scrollToPosition(items.indexOfFirst { it.content == "[红包]" } + 1)
        var packet: View? = null // packet 7, 代金券红包
        // The lambda stores the row's packet view in packet on every frame, and stops once that
        // view has a height.
        waitForFrames { packet = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "代金券红包" in texts(it) }?.findViewById<View>(R.id.cl_red_packet); (packet?.height ?: 0) > 0 }
        touch(packet!!)
        waitFor { ShadowDialog.getLatestDialog() is OpenRedPacketDialog }
        val open = ShadowDialog.getLatestDialog()
        // Waits for the sender's picture to finish loading as a bitmap.
        waitForFrames { open.findViewById<android.widget.ImageView>(R.id.red_packet_avatar).drawable is android.graphics.drawable.BitmapDrawable } // the sender's picture
        // Lists the dialog's visible texts in layout order: sender, greeting, shares taken out of
        // 3, and the open button.
        assertEquals(listOf("龙骑小队长", "恭喜发财", "0/3", "开"), texts(open.window!!.decorView).filter { it.isNotEmpty() })
    }

    @Test
    fun aTopicCardShowsItsTitleKindAndSource() {
        val topic = TopicAttachment().apply { title = "星海远征新手攻略合集"; groupPrefix = "星海远征圈"; img = "topic1.png"; link = "subject/1" }
        // A topic message from another member, sent to the circle used by room().
        val (_, list) = room(MessageBuilder.createCustomMessage("t1001", SessionTypeEnum.Team, "[专题]", topic))
        val card = list.holder<TopicViewHolder<*>>().itemView
        // The card shows the title, the kind label and the source circle.
        waitForFrames { texts(card).containsAll(listOf("星海远征新手攻略合集", "专题", "星海远征圈")) }
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun theEmojiStoresTipShowsUntilItIsOpened() {
        val (activity, _) = room(null)
        // Opens the emoji panel once its button is laid out.
        activity.findViewById<View>(R.id.emoji_button).let { waitForFrames { it.isShown && it.height > 0 }; touch(it) }
        val tip = activity.findViewById<View>(R.id.network_emoji_tip)
        // The stores tip shows whenever the panel opens and the store has never been opened.
        waitForFrames { tip.isShown }
        activity.findViewById<View>(R.id.delete_button_layout).let { waitForFrames { it.height > 0 }; touch(it) }
        // The store activity is started, and afterwards the tip is gone.
        assertEquals(NetworkEmojiActivity::class.java.name, started().component!!.className)
        waitForFrames { !tip.isShown }
    }
}
