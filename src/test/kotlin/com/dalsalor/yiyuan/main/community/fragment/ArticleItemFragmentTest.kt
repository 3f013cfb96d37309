package com.dalsalor.yiyuan.main.community.fragment

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.texts
import backend.touch
import backend.waitFor
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.chart.community.TopIconBean
import com.dalsalor.yiyuan.bean.community.ArticleInfoBean
import com.dalsalor.yiyuan.main.community.adapter.viewholder.ArticleItemViewHolder
import com.dalsalor.yiyuan.manager.UserManager
import com.norteria.yiyuan.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tsch.stech.qtech.util.LoginHelper

/** An article opened from the recommended feed shows its new view count once the feed is back in front; the feed's
 *  banner heads it (a dot a banner), with the topic icons under it, and a touch on the banner opens its game. */
@RunWith(RobolectricTestRunner::class)
class ArticleItemFragmentTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun anOpenedArticleShowsItsNewViewCountOnReturn() {
        val context = BTApp.getContext()
        val answer = BTApp.getInstances().httpServer
            .mobileLogin(BasePresenter.toRequestBody(mapOf("mobile" to "13800000001", "code" to "123456"))).blockingFirst()
        LoginHelper.onLoginData(context, answer.data!!)
        LoginHelper.onLoginSuccess(context, runBlocking { UserManager.getInstance().getUserDataSync() }!!)

        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val fragment = ArticleItemFragment.newInstance(1) as ArticleItemFragment
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // the posts, the banner and then its top icons are in (rows put in later would move the one chosen)
        waitFor { fragment.dataList.any { it is ArticleInfoBean } && fragment.dataList.any { it is List<*> && it.firstOrNull() is TopIconBean } }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv)
        val exactly = android.view.View.MeasureSpec.EXACTLY
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, exactly), android.view.View.MeasureSpec.makeMeasureSpec(20000, exactly))
        list.layout(0, 0, 1080, 20000)
        val holder = (0 until list.adapter!!.itemCount).firstNotNullOf { list.findViewHolderForAdapterPosition(it) as? ArticleItemViewHolder }
        val article = fragment.dataList[holder.bindingAdapterPosition] as ArticleInfoBean
        holder.binding.footerRow.performClick()

        // the detail page counts the view; the feed, resumed, fetches the article's counts again
        runBlocking { BTApp.getInstances().httpServerKt.increaseViewNum(article.articleId) }
        controller.pause().resume()
        waitFor { article.viewNumStr == "1" }
        assertEquals(-1, fragment.selectedIndex)
    }

    @Test
    fun theFeedsBannerHeadsItAndOpensItsGame() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val fragment = ArticleItemFragment.newInstance(1) as ArticleItemFragment
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = controller.get().window.decorView
        waitFor {
            root.measure(1080 or 0x40000000, 2400 or 0x40000000)
            root.layout(0, 0, 1080, 2400)
            fragment.dataList.any { it is ArticleInfoBean } && texts(root).containsAll(listOf("角色扮演", "竞速"))
        }
        // the banner arrived before the first page and stays at the top, above the topic icons
        val banner = fragment.requireView().findViewById<android.view.View>(R.id.vp_banner)
        assertTrue(banner.isShown && banner.height > 0)
        // a dot under it for each of its three banners, the shown one lit
        val dots = fragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_i)
        waitFor { root.run { measure(1080 or 0x40000000, 2400 or 0x40000000); layout(0, 0, 1080, 2400) }; dots.childCount == 3 && dots.getChildAt(2).width > 0 }
        assertEquals(listOf(true, false, false), (0 until 3).map { dots.getChildAt(it).isSelected })
        touch(banner)
        val opened = shadowOf(controller.get()).nextStartedActivity
        assertEquals("com.dalsalor.yiyuan.main.game.activity.GameInfoActivity", opened.component?.className)
        assertEquals(1001, opened.getIntExtra("gameId", 0))
    }
}
