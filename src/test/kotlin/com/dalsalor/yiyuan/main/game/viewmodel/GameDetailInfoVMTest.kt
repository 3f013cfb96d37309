package com.dalsalor.yiyuan.main.game.viewmodel

import app.core.main.http.ApiFactory
import backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A reservation is kept by the backend and the detail then shows the game as reserved; a second one cancels it. */
@RunWith(RobolectricTestRunner::class)
class GameDetailInfoVMTest {

    @Before
    fun setUp() {
        BackendStandIn.start(0)
        System.setProperty(ApiFactory.BASE_URL_PROPERTY, BackendStandIn.appApiUrl())
    }

    @After
    fun tearDown() {
        System.clearProperty(ApiFactory.BASE_URL_PROPERTY)
        BackendStandIn.stop()
    }

    private fun waitFor(check: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (check()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun aReservationIsKeptAndShowsAsReserved() {
        val vm = GameDetailInfoVM()
        val errors = mutableListOf<String?>()

        vm.reserveGame({ errors += it }, 1007)
        waitFor { vm.reserveGameResult.value != null }
        assertEquals(1, vm.reserveGameResult.value)

        vm.getGameDetail({ errors += it }, 1007)
        waitFor { vm.data.value != null }
        assertTrue(vm.data.value!!.data!!.hasReserved())

        vm.reserveGame({ errors += it }, 1007)
        waitFor { vm.reserveGameResult.value == 0 }
        vm.data.value = null
        vm.getGameDetail({ errors += it }, 1007)
        waitFor { vm.data.value != null }
        assertFalse(vm.data.value!!.data!!.hasReserved())
        assertTrue(errors.isEmpty())
    }

    @Test
    fun anUnknownGameGivesTheServersMessageAndAFailedResult() {
        val vm = GameDetailInfoVM()
        val errors = mutableListOf<String?>()
        vm.getGameDetail({ errors += it }, 999999)
        waitFor { vm.data.value != null }
        assertTrue(vm.data.value!!.code != 0)
        assertEquals(listOf("游戏不存在"), errors)
    }
}
