package com.dalsalor.yiyuan.main.welfare2.apply

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import backend.BackendRule
import backend.waitFor
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyCustomInputBean
import com.dalsalor.yiyuan.databinding.ItemWelfareApplyCustomInputBinding
import com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder.main.WelfareApplyCustomInputViewHolder
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A role typed on the rebate form is the listed role of that name and server, and stays once the form's answers land. */
@RunWith(RobolectricTestRunner::class)
class WelfareApplyActivityTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun aTypedRoleIsTheListedRoleAndStays() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, WelfareApplyActivity::class.java).putExtra(WelfareApplyActivity.KEY_WELFARE_ID, 501)
        val form = Robolectric.buildActivity(WelfareApplyActivity::class.java, intent).setup().get()
        val vm = form.viewModel
        waitFor { form.binding.viewLoading.visibility == View.GONE && vm.accountRolesFlow.value.isNotEmpty() }
        form.findViewById<EditText>(R.id.et_role_input).setText("剑影")
        waitFor { vm.userInputFlow.value.role?.roleName == "剑影" }
        form.findViewById<EditText>(R.id.et_server_input).setText("一区")
        // the recharge check and the rebuilt rows land after the typing; the role keeps its ids through them
        waitFor { vm.userInputFlow.value.role?.roleId == "r1" && vm.rechargeValidateFlow.value != null }
        assertEquals("r1", vm.userInputFlow.value.role?.roleId)
    }

    @Test
    fun aNamingRowRecycledFromAShorterLimitKeepsItsWholeText() {
        val binding = ItemWelfareApplyCustomInputBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))
        var reported: String? = null
        val holder = WelfareApplyCustomInputViewHolder(binding) { reported = it }
        holder.bind(WelfareApplyCustomInputBean("区服冠名", "", "请输入冠名", true, 4, "0/4"))
        // the holder comes back for a row of a longer limit whose name is longer than the last one's limit
        holder.bind(WelfareApplyCustomInputBean("区服冠名", "星海远征一区", "请输入冠名", true, 10, "6/10"))
        assertEquals("星海远征一区", binding.etCustomInput.text.toString())
        assertEquals("星海远征一区", reported)
    }
}
