package com.dalsalor.yiyuan.main.game.viewmodel

import android.os.Looper
import app.core.main.http.ApiFactory
import backend.BackendStandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A game tag's pages: the games carrying the tag, and the tag's rank list page by page. */
@RunWith(RobolectricTestRunner::class)
class GameInfoTagGameListVMTest {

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
    fun theTagsGamesLoadWithTheirPageCount() {
        val vm = GameInfoTagGameListVM()
        val errors = ArrayList<String?>()
        vm.getGameList("12", 1) { errors.add(it) }
        waitFor { vm.data.value != null }
        val page = vm.data.value!!.data!!
        assertEquals(listOf("星海远征", "剑影江湖"), page.result.map { it.gameName })
        assertEquals(2, page.totalPages)
        assertEquals(1, vm.pageNo)
        assertTrue(errors.isEmpty())
    }

    @Test
    fun theRankListKeepsThePageItAskedFor() {
        val vm = GameInfoTagGameListVM()
        vm.getRankList("12", 2)
        waitFor { vm.rankList.value != null }
        val bean = vm.rankList.value!!
        assertEquals(0, bean.code)
        assertEquals(3, bean.dataPage!!.totalPages)
        assertEquals(listOf(1001, 1002), bean.dataPage!!.result.map { it.gameId })
        // the screen asks for the next page from here
        assertEquals(2, vm.pageNo)
    }
}
