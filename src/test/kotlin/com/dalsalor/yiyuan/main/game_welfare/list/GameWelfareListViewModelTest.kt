/*
 * Builds GameWelfareListViewModel for game 1001 and loads its welfare list. It then checks
 * goodsListFlow, tabFlow and, after a later sign-in, tipsFlow. Each flow is read through .value
 * once idleUntil has seen the loading status or the tip change. selectTab takes a list row and
 * moves the selected tab to that row's group.
 */
package com.dalsalor.yiyuan.main.game_welfare.list

import androidx.lifecycle.SavedStateHandle
import backend.BackendRule
import backend.idleUntil
import backend.signIn
import com.dalsalor.yiyuan.bean.welfare.GameWelfareListBean
import com.dalsalor.yiyuan.bean.welfare2.game_welfare_list.GameWelfareListTab
import com.dalsalor.yiyuan.bean.welfare2.game_welfare_list.GameWelfareListTitleBean
import com.dalsalor.yiyuan.custom.LoadingView
import com.dalsalor.yiyuan.enums.WelfareTag
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A game's exclusive welfare: grouped under a title per type, tagged, with a tab per type that follows the reader. */
@RunWith(RobolectricTestRunner::class)
class GameWelfareListViewModelTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun welfareIsGroupedByTypeWithTagsAndTabs() {
        val vm = GameWelfareListViewModel(SavedStateHandle(mapOf("gameId" to 1001)))
        vm.loadGameWelfareList()
        idleUntil { vm.getLoadingStatusFlow().value != LoadingView.StatusType.LOADING }
        assertEquals(LoadingView.StatusType.HIDE, vm.getLoadingStatusFlow().value)
        val list = vm.goodsListFlow.value
        // Titles at 0 and 3 put two rebate rows (indices 1 and 2) in the first group and the
        // game's gift at index 4 under the second title.
        assertEquals(listOf(0, 3), list.indices.filter { list[it] is GameWelfareListTitleBean })
        assertEquals(GameWelfareListTitleBean("专属礼包"), list[3])
        assertEquals("星海远征 周礼包", (list[4] as GameWelfareListBean).welfareName) // the game's own gift
        assertEquals(listOf(WelfareTag.QUICKLY, WelfareTag.REBATE), (list[1] as GameWelfareListBean).welfareTags)
        assertEquals(listOf(WelfareTag.REBATE), (list[2] as GameWelfareListBean).welfareTags)
        // The first tab starts selected, matching the group at the top of the list.
        assertEquals(listOf(GameWelfareListTab("充值返利", true), GameWelfareListTab("专属礼包", false)), vm.tabFlow.value)
        // Row 4 belongs to the 专属礼包 group, so selecting it moves the selection from the first tab
        // to the second.
        vm.selectTab(list[4])
        assertEquals(listOf(false, true), vm.tabFlow.value.map { it.isSelected })
    }

    @Test
    fun aUserSignedInAfterOpeningIsAskedToCreateAGameRole() {
        val vm = GameWelfareListViewModel(SavedStateHandle(mapOf("gameId" to 1001)))
        signIn("13800000002", "654321") // user 20002: no sub-account in any game
        // The sign-in happens after the view model is built, so refreshUserSubAccount is what
        // makes it look up the new user's game roles.
        vm.refreshUserSubAccount()
        // Polls until a tip appears and then checks that it asks the user to create a game role
        // first.
        idleUntil { vm.tipsFlow.value.isNotEmpty() }
        assertEquals("请先创建游戏角色，再申请返利活动哦", vm.tipsFlow.value)
    }
}
