package com.dalsalor.yiyuan.main.welfare2.apply

import backend.BackendRule
import backend.waitFor
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyHeaderBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyImageAddBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyReachedAwardListBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyRemarkBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyRoleBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplySubAccountBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplySubmitBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyWarningBean
import com.dalsalor.yiyuan.enums.WelfareTag
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rebate application form built from the backend stand-in's welfare, sub-accounts, roles and recharge check. */
@RunWith(RobolectricTestRunner::class)
class WelfareApplyViewModelTest {

    @get:Rule val backend = BackendRule()

    private fun loaded(reapplyAccount: String): WelfareApplyViewModel {
        val vm = WelfareApplyViewModel()
        vm.setReapplyState(501, false, reapplyAccount)
        vm.getWelfareDetail(501)
        // the recharge time is the load's last write to the input: after it the form may be filled in
        waitFor { vm.rechargeValidateFlow.value != null && vm.accountRolesFlow.value.isNotEmpty() && vm.userInputFlow.value.rechargeTime != null }
        return vm
    }

    @Test
    fun theFormShowsTheWelfareTheReapplyAccountAndTheReachedTiers() {
        val list = runBlocking { loaded("sub2").displayFlow.first() }
        val header = list[0] as WelfareApplyHeaderBean
        assertEquals("星海远征 首充返利", header.title)
        assertEquals(listOf(WelfareTag.QUICKLY, WelfareTag.REBATE), header.tags)
        // the account being re-applied with is chosen over the first one, and another can be picked
        assertEquals(WelfareApplySubAccountBean("小号二", true), list[1])
        // not a per-role welfare, so the role may be typed
        assertTrue((list[2] as WelfareApplyRoleBean).inputEnable)
        assertTrue(list.any { it is WelfareApplyRemarkBean })
        assertFalse(list.any { it is WelfareApplyImageAddBean })
        val tiers = list.filterIsInstance<WelfareApplyReachedAwardListBean>().single().rewards
        assertEquals(listOf(false, true), tiers.map { it.isOdd })
        assertEquals(listOf(false, true), tiers.map { it.isLast })
        // no role yet: the button waits for one
        assertEquals(WelfareApplySubmitBean("点击申请", false), list.filterIsInstance<WelfareApplySubmitBean>().single())
    }

    @Test
    fun aListedRoleEnablesSubmittingAndAnUnknownReapplyAccountFallsBackToTheFirst() {
        val vm = loaded("gone")
        assertEquals("sub1", vm.userInputFlow.value.account?.account)
        vm.updateUserInput(roleName = "剑影", serverGroup = "一区")
        waitFor { vm.userInputFlow.value.role?.roleId == "r1" }
        val list = runBlocking { vm.displayFlow.first() }
        assertTrue(list.filterIsInstance<WelfareApplySubmitBean>().single().enable)
        assertFalse(list.any { it is WelfareApplyWarningBean })
    }
}
