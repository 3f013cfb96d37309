package com.dalsalor.yiyuan.main.community.activity

import android.view.View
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
import com.dalsalor.yiyuan.main.community.adapter.viewholder.ArticleItemViewHolder
import com.dalsalor.yiyuan.main.community.fragment.ArticleItemFragment
import com.dalsalor.yiyuan.main.community.fragment.CommunityDetailFragment
import com.norteria.yiyuan.R
import com.syvonix.lib.applet.client.AppletApiManager
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.modules.common.gSon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A post tapped in the recommended feed opens its detail page, which shows the post's title, author, text, pictures and
 *  game card; a like touched on the page (nothing covers it once loaded) redraws its bar at once; a reply sent from its
 *  评论 counts on the page and is listed there; a mini-game's card plays it in the applet runtime. */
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
