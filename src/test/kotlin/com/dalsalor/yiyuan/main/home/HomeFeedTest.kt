package com.dalsalor.yiyuan.main.home

import android.os.Looper
import app.core.main.http.ApiFactory
import backend.BackendStandIn
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.bean.details.RecommendListResult
import com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean
import com.dalsalor.yiyuan.main.home.viewmodel.RecommendVM
import com.dalsalor.yiyuan.main.home_fragment.fragment_adapter.HomeTemplateType
import lib.base.core.feature.recommend.presenter.RecommendPresenter
import lib.base.core.feature.recommend.view.RecommendView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home feed's data: the template tabs and the card pages, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() {
            BackendStandIn.start(0)
            System.setProperty(ApiFactory.BASE_URL_PROPERTY, BackendStandIn.appApiUrl())
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            BackendStandIn.stop()
            System.clearProperty(ApiFactory.BASE_URL_PROPERTY)
        }
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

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
