package com.dalsalor.yiyuan.main.home

import backend.BackendRule
import backend.waitFor
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.bean.details.RecommendListResult
import com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean
import com.dalsalor.yiyuan.main.home.viewmodel.RecommendVM
import com.dalsalor.yiyuan.main.home_fragment.fragment_adapter.HomeTemplateType
import lib.base.core.feature.recommend.presenter.RecommendPresenter
import lib.base.core.feature.recommend.view.RecommendView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home feed's data: the template tabs and the card pages, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun theTemplatesGiveTheTopTabsEachWithItsPage() {
        val vm = RecommendVM()
        vm.loadTabData()
        waitFor { vm.topResult.value != null }
        val templates = vm.topResult.value!!.templateList
        assertEquals(listOf("推荐", "排行", "新游", "预约"), templates.map { it.name })
        assertEquals(
            listOf(HomeTemplateType.RECOMMEND, HomeTemplateType.RANK, HomeTemplateType.NEW_GAME, HomeTemplateType.ONLINE_GAME),
            templates.map { HomeTemplateType.fromType(it.linkType) })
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
