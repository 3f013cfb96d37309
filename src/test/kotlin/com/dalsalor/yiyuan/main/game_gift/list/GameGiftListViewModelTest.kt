/*
 * Builds GameGiftListViewModel with gameId 1001 in its SavedStateHandle and calls loadGiftList. It
 * waits until loadingStatus leaves LOADING, then reads the flat row list from giftList and the
 * claimable total from receivableCount.
 */
package com.dalsalor.yiyuan.main.game_gift.list

import androidx.lifecycle.SavedStateHandle
import backend.BackendRule
import backend.idleUntil
import com.dalsalor.yiyuan.bean.gift.GameGiftListBean
import com.dalsalor.yiyuan.bean.gift.GameGiftListTitleBean
import com.dalsalor.yiyuan.custom.LoadingView
import com.dalsalor.yiyuan.enums.GiftType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A game's gift list: each non-empty kind under its title, week before 648, with the claimable ones counted. */
@RunWith(RobolectricTestRunner::class)
class GameGiftListViewModelTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun giftsAreListedBySectionAndTheClaimableOnesCounted() {
        val vm = GameGiftListViewModel(SavedStateHandle(mapOf("gameId" to 1001)))
        vm.loadGiftList()
        // Waiting for any status other than LOADING lets the next assertion tell a finished load
        // (HIDE) apart from an error status.
        idleUntil { vm.loadingStatus.value != LoadingView.StatusType.LOADING }
        assertEquals(LoadingView.StatusType.HIDE, vm.loadingStatus.value)
        val list = vm.giftList.value
        assertEquals(listOf(GameGiftListTitleBean(GiftType.WEEK), GameGiftListTitleBean(GiftType.GIFT648)), list.filterIsInstance<GameGiftListTitleBean>())
        // The four rows are title, week gift, title, 648 gift, so the two gifts sit at indices 1
        // and 3.
        assertEquals(4, list.size)
        val week = list[1] as GameGiftListBean
        assertEquals("wk-1001-1" to GiftType.WEEK, week.uniqueCode to week.giftTypeEnum)
        assertEquals(GiftType.GIFT648, (list[3] as GameGiftListBean).giftTypeEnum)
        // Signed out, nothing is received yet: both are open to claim.
        assertEquals(2, vm.receivableCount.value)
    }
}
