package com.dalsalor.yiyuan.main.community.activity

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.signIn
import backend.texts
import backend.touch
import backend.waitFor
import com.dalsalor.yiyuan.bean.community.ArticleInfoBean
import com.dalsalor.yiyuan.dialog.CommentDialog
import app.shared.core.util.keyboard.KeyboardUtils
import com.dalsalor.yiyuan.main.community.adapter.viewholder.ArticleItemViewHolder
import com.dalsalor.yiyuan.main.community.fragment.ArticleItemFragment
import com.dalsalor.yiyuan.main.community.fragment.CommunityDetailFragment
import com.luck.picture.lib.config.SelectorProviders
import com.norteria.yiyuan.R
import com.syvonix.lib.applet.client.AppletApiManager
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.modules.common.gSon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import android.graphics.drawable.ColorDrawable
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.community.CommentJumpInfo
import com.dalsalor.yiyuan.main.community.dialog.CommunityReplyDetailDialog
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import tsch.stech.qtech.util.AppLogUtil

/** A post tapped in the recommended feed opens its detail page, which shows the post's title, author, text, pictures and
 *  game card; a like touched on the page (nothing covers it once loaded) redraws its bar at once; a reply sent from its
 *  评论 counts on the page and is listed there; the author's name opens the author's page; a jump to an answer highlights
 *  its reply (its pictures three apart) and opens the thread at it; reading reports the read state, leaving the stay
 *  time; a mini-game's card plays it in the applet runtime. */
@RunWith(RobolectricTestRunner::class)
class CommunityDetailActivityTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun aTappedPostOpensWithItsTitleAndAuthor() {
        signIn()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val feed = ArticleItemFragment.newInstance(1) as ArticleItemFragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, feed).commitNow()
        waitFor { feed.dataList.any { it is ArticleInfoBean } }
        val list = feed.requireView().findViewById<RecyclerView>(R.id.rv)
        list.measure(1080 or 0x40000000, 20000 or 0x40000000)
        list.layout(0, 0, 1080, 20000)
        // the post 3003 has two pictures and its circle's game, whose card shows under the text
        val holder = (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
            (list.findViewHolderForAdapterPosition(position) as? ArticleItemViewHolder)?.takeIf { (feed.dataList[position] as ArticleInfoBean).articleId == "3003" }
        }
        val article = feed.dataList[holder.bindingAdapterPosition] as ArticleInfoBean
        holder.binding.footerRow.performClick()

        val started = shadowOf(host).nextStartedActivity
        assertEquals(CommunityDetailActivity::class.java.name, started.component!!.className)
        val detail = Robolectric.buildActivity(CommunityDetailActivity::class.java, started).setup().get()
        val root = detail.window.decorView
        waitFor { root.measure(1080 or 0x40000000, 4000 or 0x40000000); root.layout(0, 0, 1080, 4000); texts(root).containsAll(listOf(article.title, article.author!!.nickName)) }
        assertTrue(texts(root).contains(article.showContentStr))
        waitFor { root.measure(1080 or 0x40000000, 4000 or 0x40000000); root.layout(0, 0, 1080, 4000); texts(root).containsAll(listOf("1/2", "萌宠物语")) }
        // a like redraws the bar at once: selected, one more
        val module = (detail.supportFragmentManager.fragments.first { it is CommunityDetailFragment } as CommunityDetailFragment).binding.functionalModule
        val likes = module.labelSecond.text.toString().toInt()
        touch(module.rowSecond)
        waitFor { module.iconMiddle.isSelected && module.labelSecond.text == "${likes + 1}" }
    }

    @Test
    fun aReplySentFromThePagesCommentButtonCountsAndShowsThere() {
        signIn()
        val feed = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        CommunityDetailActivity.launch(feed, "3002")
        val detail = Robolectric.buildActivity(CommunityDetailActivity::class.java, shadowOf(feed).nextStartedActivity).setup().get()
        val root = detail.window.decorView
        val page = detail.supportFragmentManager.fragments.first { it is CommunityDetailFragment } as CommunityDetailFragment
        val module = page.binding.functionalModule
        waitFor { root.measure(1080 or 0x40000000, 4000 or 0x40000000); root.layout(0, 0, 1080, 4000); texts(root).contains("龙骑战歌阵容推荐") }
        val replies = module.labelFourth.text.toString().toInt()
        touch(module.rowThird) // 评论
        val input = ShadowDialog.getLatestDialog() as CommentDialog
        input.findViewById<EditText>(R.id.et_comment).setText("阵容很实用")
        val send = input.findViewById<View>(R.id.send_button)
        waitFor { input.window!!.decorView.let { it.measure(1080 or 0x40000000, 1200 or 0x80000000.toInt()); it.layout(0, 0, 1080, it.measuredHeight) }; send.isShown && send.width > 0 }
        touch(send) // 发送, shown once there is text
        waitFor { // the page's 评论 counts it and its list shows it, without reopening the post
            root.measure(1080 or 0x40000000, 4000 or 0x40000000); root.layout(0, 0, 1080, 4000)
            module.labelFourth.text == "${replies + 1}" && texts(root).any { "阵容很实用" in it }
        }
    }

    @Test
    fun theCommentsPictureButtonLetsThreePicturesBePicked() {
        signIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val (_, page) = openPost("3002")
        touch(page.binding.functionalModule.rowThird) // 评论
        val input = ShadowDialog.getLatestDialog() as CommentDialog
        input.findViewById<ViewGroup>(R.id.ll_select_icon_root).getChildAt(1).performClick() // the picture icon, no picture yet
        assertEquals(3, SelectorProviders.getInstance().selectorConfig.maxSelectNum)
    }

    @Test
    fun theCommentInputPutsTheKeyboardAwayForItsEmojisAndAsItCloses() {
        signIn()
        val (_, page) = openPost("3002")
        touch(page.binding.functionalModule.rowThird) // 评论
        val input = ShadowDialog.getLatestDialog() as CommentDialog
        val keyboard = shadowOf(input.context.getSystemService(InputMethodManager::class.java))
        val field = input.findViewById<EditText>(R.id.et_comment)
        KeyboardUtils.showSoftKeyboard(field) // typing
        input.findViewById<ViewGroup>(R.id.ll_select_icon_root).getChildAt(0).performClick() // the emoji icon: its panel opens
        assertFalse(keyboard.isSoftInputVisible)
        KeyboardUtils.showSoftKeyboard(field) // typing again
        input.dismiss()
        assertFalse(keyboard.isSoftInputVisible)
    }

    /** The detail page of [articleId] (as the feed opens it, with the jump to a comment when one is given) once its post shows. */
    private fun openPost(articleId: String, info: CommentJumpInfo? = null): Pair<ActivityController<CommunityDetailActivity>, CommunityDetailFragment> {
        val feed = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        CommunityDetailActivity.launch(feed, articleId, commentInfo = info)
        val detail = Robolectric.buildActivity(CommunityDetailActivity::class.java, shadowOf(feed).nextStartedActivity).setup()
        val page = detail.get().supportFragmentManager.fragments.first { it is CommunityDetailFragment } as CommunityDetailFragment
        waitFor { detail.get().window.decorView.run { measure(1080 or 0x40000000, 4000 or 0x40000000); layout(0, 0, 1080, 4000) }; page.binding.userNickName.text.isNotEmpty() }
        return detail to page
    }

    @Test
    fun theAuthorsNameOpensTheAuthorsPage() {
        val (detail, page) = openPost("3003")
        assertEquals("龙骑小队长", page.binding.userNickName.text.toString())
        touch(page.binding.userNickName)
        val opened = shadowOf(detail.get()).nextStartedActivity
        assertEquals(PersonalCenterActivity::class.java.name, opened.component!!.className)
        assertEquals("open-20002", opened.getStringExtra(PersonalCenterActivity.OPEN_ID))
    }

    @Test
    fun aJumpToAnAnswerHighlightsItsReplyAndOpensTheThreadAtIt() {
        ShadowChoreographer.setPaused(true) // the clock moves only as the test moves it: the highlight's 3 s pass when it says
        // a guest's answer to the post's reply 3301 (three pictures), as the reply thread sends it
        val answer = runBlocking { BTApp.getInstances().httpServerKt.addOrUpdateCommunity(BasePresenter.setPostParams(mapOf(
            "content" to "好看", "articleId" to "3003", "replyId" to "3301", "flag" to "3301", "gameId" to "1006"))) }.data.commentId.toInt()
        val (_, page) = openPost("3003", CommentJumpInfo(3301, answer, 1))
        val highlight = RuntimeEnvironment.getApplication().getColor(R.color.color_point_to_comment)
        val lit = { list: RecyclerView -> (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { (it.background as? ColorDrawable)?.color == highlight } }
        val shown = { list: RecyclerView -> list.apply { measure(1080 or 0x40000000, 4000 or 0x40000000); layout(0, 0, 1080, 4000) } }
        waitFor { lit(shown(page.binding.communityList)) != null } // the clock stands: the highlight's 3 s have not begun to pass
        // the reply's pictures in a row of three, apart
        val pics = lit(page.binding.communityList)!!.findViewById<RecyclerView>(R.id.rv_reply_pic)
        assertEquals(3, pics.childCount)
        assertTrue((0..1).all { pics.getChildAt(it + 1).left > pics.getChildAt(it).right })
        // the thread opens at the answer, highlighted there too
        val thread = { page.childFragmentManager.findFragmentByTag("3301") as? CommunityReplyDetailDialog }
        // (the sheet moves on with the clock, 20 ms at a time, within its highlight's 3 s)
        assertTrue((0 until 100).any { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); Thread.sleep(20)
            thread()?.dataBinding?.replyList?.let { lit(shown(it))?.let { row -> "好看" in texts(row) } } == true })
        // 3 s later neither reply is highlighted any more
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        val threadReplies = { (thread()!!.dataBinding.replyList.adapter as ConcatAdapter).adapters.filterIsInstance<PagingDataAdapter<*, *>>().single() }
        waitFor { page.replyAdapter.snapshot().none { it!!.replyBean.highlightBg } && threadReplies().snapshot().none { (it as CommunityBeanPaging).replyBean.highlightBg } }
    }

    @Test
    fun readingAPostReportsItsReadStateAndLeavingItTheStayTime() {
        AppLogUtil.enabled = true // the app's client logs each request it sends (tag http)
        try {
            signIn()
            val (detail, _) = openPost("3003")
            val sent = { path: String -> ShadowLog.getLogsForTag("http").map { it.msg }.filter { "/$path?" in it } }
            waitFor { sent("community/stat/read").any { "type=0" in it && "articleId=3003" in it } }
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS) // read for 3 s: a valid read
            waitFor { sent("community/stat/read").any { "type=1" in it && "articleId=3003" in it } }
            assertTrue(sent("community/appstat/time").isEmpty())
            detail.get().finish()
            detail.pause().stop().destroy() // the page is left
            waitFor { sent("community/appstat/time").isNotEmpty() }
        } finally {
            AppLogUtil.enabled = false
        }
    }

    @Test
    fun aMiniGamesCardPlaysItInTheAppletRuntime() {
        signIn()
        val feed = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        CommunityDetailActivity.launch(feed, "3003") // about 萌宠物语, a mini-game
        val detail = Robolectric.buildActivity(CommunityDetailActivity::class.java, shadowOf(feed).nextStartedActivity).setup().get()
        val root = detail.window.decorView
        val play = { root.measure(1080 or 0x40000000, 4000 or 0x40000000); root.layout(0, 0, 1080, 4000); detail.findViewById<TextView>(R.id.entry_game) }
        waitFor { play()?.takeIf { it.isShown }?.text == "直接玩" }
        touch(play())
        val applet = shadowOf(feed).nextStartedActivity
        assertEquals(AppletApiManager.HOST_ACTIVITY, applet.component!!.className)
        assertEquals("fc2025mini1006", gSon.fromJson(applet.getStringExtra(AppletApiManager.EXTRA_FIN_APP_INFO), FinAppInfo::class.java).appId)
    }
}
