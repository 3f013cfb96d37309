package com.dalsalor.yiyuan.main.game.viewmodel

import backend.BackendRule
import backend.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A game tag's pages: the games carrying the tag, and the tag's rank list page by page. */
@RunWith(RobolectricTestRunner::class)
class GameInfoTagGameListVMTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun theTagsGamesLoadWithTheirPageCount() {
        val vm = GameInfoTagGameListVM()
        val errors = ArrayList<String?>()
        vm.getGameList("3", 1) { errors.add(it) }
        waitFor { vm.data.value != null }
        val page = vm.data.value!!.data!!
        // tag 3 (仙侠武侠) is on three games of the stand-in's games.json: one page of 20
        assertEquals(listOf("仙途问道", "剑影江湖", "魔法学院"), page.result.map { it.gameName })
        assertEquals(1, page.totalPages)
        assertEquals(1, vm.pageNo)
        assertTrue(errors.isEmpty())
    }

    @Test
    fun theRankListKeepsThePageItAskedFor() {
        val vm = GameInfoTagGameListVM()
        vm.getRankList("3", 1)
        waitFor { vm.rankList.value != null }
        val first = vm.rankList.value!!
        assertEquals(0, first.code)
        assertEquals(1, first.dataPage!!.totalPages)
        // ranked by score: 仙途问道 8.9, 魔法学院 8.9, 剑影江湖 8.8
        assertEquals(listOf(1003, 1012, 1007), first.dataPage!!.result.map { it.gameId })
        // the screen asks for the next page from here; past the last page it comes back empty
        vm.getRankList("3", 2)
        waitFor { vm.rankList.value !== first }
        assertEquals(0, vm.rankList.value!!.code)
        assertTrue(vm.rankList.value!!.dataPage!!.result.isEmpty())
        assertEquals(2, vm.pageNo)
    }
}
