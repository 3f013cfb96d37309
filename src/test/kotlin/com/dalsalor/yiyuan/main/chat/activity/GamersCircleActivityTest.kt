package com.dalsalor.yiyuan.main.chat.activity

import androidx.appcompat.app.AppCompatActivity
import backend.BackendRule
import backend.circleOf
import backend.touch
import backend.openCircle
import backend.signInWithUserData
import backend.texts
import backend.touch
import backend.waitFor
import backend.waitForFrames
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.main.chat.helper.NimVoteHelper
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowDialog
import com.dalsalor.yiyuan.main.search.activity.TopicSearchActivity
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity
import com.norteria.yiyuan.R
import org.robolectric.Shadows.shadowOf
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.NotificationViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.dalsalor.yiyuan.bean.chart.SwapCommentBean
import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.CommunityViewHolder
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.main.chat.fragment.ChatCommunityFragment
import com.dalsalor.yiyuan.main.community.fragment.ArticleItemFragment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A game circle opened by its team id has its community tab, whose sections list the circle's posts under its order (its hot ones above), under its topic icons (a touch opens the topic) and managers (their avatars), and whose header's 搜索 opens the topic search; its chat tab logs in to the IM, lists a text sent with its send button and a text another account sends; a circle's link card (type 10, a tid)
 *  posted there enters that circle. */
@RunWith(RobolectricTestRunner::class)
class GamersCircleActivityTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun circleChatListsSentAndReceivedTexts() {
        signInWithUserData()
        val room = openCircle()
        assertTrue((room.requireActivity() as GamersCircleActivity).getFragment(1) is ChatCommunityFragment) // the circle's community tab
        val messages = { room.getChartReceiverModelOrNull()!!.getMessageItemsFor() }

        room.mBinding.inputBar.messageInput.setText("hello circle")
        room.mBinding.inputBar.sendButtonFrame.performClick()
        waitFor { messages().lastOrNull()?.content == "hello circle" }

        NIMClient.getService(MsgService::class.java).sendMessage(
            MessageBuilder.createTextMessage("t1001", SessionTypeEnum.Team, "hi from b").apply { fromAccount = "acc20002" }, false
        )
        waitFor { messages().lastOrNull()?.content == "hi from b" }
        assertEquals("acc20001", NimManager.getInstance().account)
        assertEquals(listOf("hello circle", "hi from b"), messages().map { it.content })
        waitFor { texts(room.mBinding.messageListView).containsAll(listOf("hello circle", "hi from b")) }
        assertTrue(room.mBinding.messageListView.height > 0) // the list has room between the bars above and the input below
    }

    @Test
    fun theCommunityTabListsTheCirclesPostsUnderItsOrder() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val circle = SwapCommentBean(commentId = "1001", gameId = 1001, circleId = "c1001", tid = "t1001")
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ChatCommunityFragment.newInstance(circle, 0)).commitNow()
        // the sections' tabs and their posts come once the circle's orders are in, the current one named
        val root = activity.window.decorView
        waitFor {
            root.measure(1080 or 0x40000000, 2000 or 0x40000000)
            root.layout(0, 0, 1080, 2000)
            texts(root).containsAll(listOf("最新发布", "全部", "星海远征新手攻略"))
        }
    }

    @Test
    fun theCommunityTabShowsTheCirclesTopicsHotPostsAndManagers() {
        signInWithUserData()
        val circle = openCircle("t1006").requireActivity() as GamersCircleActivity
        val tabs = circle.mBinding.includeTitle.tabLayout.getChildAt(0) as ViewGroup
        touch(tabs.getChildAt(1)) // 社区
        // its game and its game's tag as topic icons, its section's hot post above the posts, its forum's manager
        val root = circle.window.decorView
        var icon: android.widget.TextView? = null
        waitForFrames {
            val topics = circle.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_top_list)
            icon = topics?.let { t -> (0 until t.childCount).map { t.getChildAt(it) as android.widget.TextView }.firstOrNull { it.text == "休闲" } }
            circle.mBinding.vp.currentItem == 1 && icon?.isShown == true && icon!!.height > 0 && !root.isLayoutRequested &&
                texts(root).containsAll(listOf("萌宠物语", "休闲")) && texts(root).count { it == "萌宠物语小屋装扮分享" } == 2
        }
        // the manager row shows its one manager's avatar
        val admins = circle.findViewById<ViewGroup>(R.id.ll_circle_admin)
        val avatars = { v: View -> v.isShown && v is android.widget.ImageView && v.drawable != null && v.width > 0 }
        fun shown(v: View): List<View> = listOf(v).filter(avatars) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } } ?: emptyList())
        assertEquals(View.VISIBLE, admins.visibility)
        assertEquals(1, shown(admins).size)
        // a touch on a topic icon, where it is laid out under the circle's title bar and above the pinned tabs, opens its topic
        touch(icon!!)
        assertEquals(GameTopicActivity::class.java.name, shadowOf(circle).nextStartedActivity?.component?.className)
        // the refresh beside the order reloads the section, which drops its rows: the hot post comes back above the posts
        val section = (circle.getFragment(1) as ChatCommunityFragment).childFragmentManager.fragments.filterIsInstance<ArticleItemFragment>().single()
        val hot = section.hotSearchList
        touch(circle.findViewById(R.id.iv_article_refresh))
        waitForFrames { section.hotSearchList !== hot && !root.isLayoutRequested && texts(root).count { it == "萌宠物语小屋装扮分享" } == 2 }
    }

    @Test
    fun touchingATabTurnsToItsPage() {
        signInWithUserData()
        val circle = openCircle().requireActivity() as GamersCircleActivity
        val tabs = circle.mBinding.includeTitle.tabLayout.getChildAt(0) as ViewGroup
        for (page in listOf(1, 0)) { // 社区, then 聊天
            tabs.getChildAt(page).performClick()
            waitForFrames { circle.mBinding.vp.currentItem == page && circle.mBinding.vp.scrollState == ViewPager2.SCROLL_STATE_IDLE }
        }
        // on 社区, a touch on the header's 搜索 (below the circle's title bar) opens the circle's topic search, once the
        // header's config (the circle's name beside it) is in: 搜索 answers from then on
        touch(tabs.getChildAt(1))
        val search = circle.findViewById<View>(R.id.fl_search)
        waitForFrames {
            circle.mBinding.vp.currentItem == 1 && search.isShown && search.height > 0 && !circle.window.decorView.isLayoutRequested &&
                "星海远征圈" in texts(search.parent as View)
        }
        touch(search)
        assertEquals(TopicSearchActivity::class.java.name, shadowOf(circle).nextStartedActivity?.component?.className)
    }

    @Test
    fun theTitleBadgesMyUnreadMessages() { // the stand-in's message centre holds 3 unread
        signInWithUserData()
        val title = (openCircle().requireActivity() as GamersCircleActivity).mBinding.includeTitle
        waitForFrames { title.unreadText.isShown }
        assertEquals("3", title.unreadText.text.toString())
    }

    @Test
    fun aTeamNoticeShowsWhoAboveItsText() {
        signInWithUserData()
        val room = openCircle()
        NIMClient.getService(TeamService::class.java).updateTeam("t1001", TeamFieldEnum.Announcement, "今晚八点开黑")
        val list = room.mBinding.messageListView
        var row: NotificationViewHolder? = null
        waitForFrames { row = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<NotificationViewHolder>().firstOrNull(); row?.notificationBinding?.contentText?.text?.isNotEmpty() == true }
        val notice = row!!.notificationBinding
        assertTrue(texts(notice.root).toString(), texts(notice.root).contains("星海旅人")) // the sender, beside the notice
        val y = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        assertTrue(y(notice.timeText) + notice.timeText.height <= y(notice.contentText)) // the time above the text, not over it
    }

    @Test
    fun aLinkCardToAnotherCircleEntersIt() {
        signInWithUserData()
        val room = openCircle()
        val card = CommunityAttachment().apply { linkJumpType = 10; link = "t1003"; title = "仙途问道圈等你"; desc = "来圈里聊聊" }
        NIMClient.getService(MsgService::class.java).sendMessage(
            MessageBuilder.createCustomMessage("t1001", SessionTypeEnum.Team, "[链接]", card).apply { fromAccount = "acc20002" }, false
        )
        val list = room.mBinding.messageListView
        var holder: CommunityViewHolder<*>? = null
        waitFor { holder = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<CommunityViewHolder<*>>().firstOrNull(); holder != null }
        touch(holder!!.contentContainer!!)
        assertOpensXianTu(circleOf(shadowOf(room.requireActivity()).nextStartedActivity))
    }

    @Test
    fun aVoteCardsConfirmedCancelTakesTheBallotBack() {
        signInWithUserData()
        val vote = mapOf("voteTitle" to "周末开黑吗", "voteOptions" to listOf(mapOf("optionDesc" to "来"), mapOf("optionDesc" to "不来")))
        val server = BTApp.getInstances().httpServerKt
        val articleId = runBlocking { server.addOrUpdateCommunity(BasePresenter.buildPostParams(
            mapOf("title" to "开黑", "content" to "周末一起玩吧", "isVote" to 1, "communityVote" to vote))) }.data.commentId
        val voteId = runBlocking { server.getCommunityDetail(mapOf("articleId" to articleId)) }.data!!.communityVote!!.voteId
        val detail = { runBlocking { NimVoteHelper.instance.getVoteDetail(voteId) }.data }
        runBlocking { NimVoteHelper.instance.vote(voteId, listOf("$voteId-1")) }
        val room = openCircle()
        val card = CommunityAttachment().apply { title = "开黑"; voteInfo = detail() } // status 1: voted, its button offers to take it back
        NIMClient.getService(MsgService::class.java).sendMessage(
            MessageBuilder.createCustomMessage("t1001", SessionTypeEnum.Team, "[投票]", card).apply { fromAccount = "acc20002" }, false
        )
        val list = room.mBinding.messageListView
        var holder: CommunityViewHolder<*>? = null
        waitFor { holder = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<CommunityViewHolder<*>>().firstOrNull(); holder != null }
        fun find(v: View): View? = if (v is TextView && v.text.toString() == "已投票") v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(holder!!.itemView)!!.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        waitFor { detail().status == 0 }
    }

    @Test
    fun nimManagerEntersACircleByItsTid() { // its caller, the red packet banner, is built by nothing
        signInWithUserData()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        NimManager.getInstance().enterChat("t1003", host, NimEnterSourceType.FLOAT_NIM_MESSAGE)
        assertOpensXianTu(circleOf(shadowOf(host).nextStartedActivity))
    }

    /** The circle page stays open on 仙途问道圈 (t1003). */
    private fun assertOpensXianTu(circle: GamersCircleActivity) {
        waitFor {
            circle.window.decorView.let { it.measure(1080 or 0x40000000, 2000 or 0x40000000); it.layout(0, 0, 1080, 2000) }
            texts(circle.window.decorView).any { "仙途问道圈" in it }
        }
        assertTrue(!circle.isFinishing)
    }
}
