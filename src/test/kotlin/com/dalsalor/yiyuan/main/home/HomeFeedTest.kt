package com.dalsalor.yiyuan.main.home

import backend.BackendRule
import backend.texts
import backend.waitFor
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.bean.details.RecommendListResult
import com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean
import com.dalsalor.yiyuan.main.home.activity.MainActivity
import com.dalsalor.yiyuan.main.home_fragment.fragment_adapter.HomeTemplateType
import lib.base.core.feature.recommend.presenter.RecommendPresenter
import lib.base.core.feature.recommend.view.RecommendView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home feed: the main screen's template tabs and card pages, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // tall enough that every row the test reads is laid out
class HomeFeedTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun theMainScreenShowsTheTemplateTabsAndTheFirstCardPage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val shown = { texts(main.get().window.decorView) }
        waitFor { "星海远征" in shown() }
        assertTrue(shown().containsAll(listOf("推荐", "排行", "新游", "预约", "热门推荐", "龙骑战歌", "三国烽火")))
        main.destroy()
        assertNull(HomeTemplateType.fromType("9"))
    }

    @Test
    fun theFirstCardPageGoesToTheFirstPageAndLaterPagesAreMore() {
        val first = ArrayList<RecommendListResult>()
        val more = ArrayList<RecommendListResult>()
        val presenter = RecommendPresenter()
        presenter.setView(object : RecommendView {
            override fun onTopLoaded(result: RecomTopResult?) {}
            override fun onFirstPageLoaded(result: RecommendListResult) { first.add(result) }
            override fun onMoreLoaded(result: RecommendListResult) { more.add(result) }
            override fun showErrorMsg(msg: String?) {}
            override fun onSingleGameLoaded(result: SingleSpreadGameBean?) {}
        })
        presenter.loadHomeCards(1, "101")
        waitFor { first.isNotEmpty() }
        val page = first[0].dataPage!!
        assertEquals(3, page.totalPages)
        assertEquals(listOf(2, 7), page.result.map { it.type })
        assertEquals(4, page.result[0].cardGameList.size)
        presenter.loadHomeCards(2, "101")
        waitFor { more.isNotEmpty() }
        assertEquals(1, first.size)
    }
}
