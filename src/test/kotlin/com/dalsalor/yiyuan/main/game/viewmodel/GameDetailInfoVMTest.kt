/*
 * Calls GameDetailInfoVM's reserveGame and getGameDetail for game 1001, then polls with idleUntil
 * until their LiveData are set. Every message passed to the error callbacks is collected in one
 * list.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import backend.BackendRule
import backend.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A reservation is kept by the backend and the detail then shows the game as reserved; a second one cancels it. */
@RunWith(RobolectricTestRunner::class)
class GameDetailInfoVMTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun aReservationIsKeptAndShowsAsReserved() {
        val vm = GameDetailInfoVM()
        val errors = mutableListOf<String?>()

        vm.reserveGame({ errors += it }, 1007)
        idleUntil { vm.reserveGameResult.value != null }
        // A reserveGameResult of 1 marks the reservation as made; the second call below waits for
        // 0, which is the cancellation.
        assertEquals(1, vm.reserveGameResult.value)

        vm.getGameDetail({ errors += it }, 1007)
        idleUntil { vm.data.value != null }
        assertTrue(vm.data.value!!.data!!.hasReserved())

        vm.reserveGame({ errors += it }, 1007)
        idleUntil { vm.reserveGameResult.value == 0 }
        // data is reset to null, so the next wait ends only when the new detail arrives, not on
        // the value from before the cancel.
        vm.data.value = null
        vm.getGameDetail({ errors += it }, 1007)
        idleUntil { vm.data.value != null }
        assertFalse(vm.data.value!!.data!!.hasReserved())
        assertTrue(errors.isEmpty())
    }

    @Test
    fun anUnknownGameGivesTheServersMessageAndAFailedResult() {
        val vm = GameDetailInfoVM()
        val errors = mutableListOf<String?>()
        // The backend does not know game 999999, so the error callback must receive the server's
        // message exactly once.
        vm.getGameDetail({ errors += it }, 999999)
        idleUntil { vm.data.value != null }
        assertTrue(vm.data.value!!.code != 0)
        assertEquals(listOf("游戏不存在"), errors)
    }
}
