/*
 * Runs a rebate application end to end against the backend served by BackendRule. `setUp` signs in
 * over HTTP and saves only the returned token into UserManager. `filledForm` opens a given
 * WelfareApplyActivity subclass for welfare 501, waits for it to load, then sets role, server and
 * remark through the view model. `submitAndConfirm` submits and presses the confirm dialog's
 * button. The first test follows the record into the list, its tab badges and a refused second
 * application. The second follows the work-order form into a web page for its record. `tearDown`
 * clears `BTApp.isConnect`, which the second test sets.
 */
package com.dalsalor.yiyuan.main.welfare2.apply_record_list

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendRule
import backend.BackendStandIn
import backend.waitFor
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.login.LoginData
import com.dalsalor.yiyuan.main.welfare.activity.ApplyWelfareDetailActivity
import com.dalsalor.yiyuan.main.welfare.dialog.WelfareApplyConfirmDialog
import com.dalsalor.yiyuan.main.welfare2.apply.AssistanceWelfareApplyActivity
import com.dalsalor.yiyuan.main.welfare2.apply.WelfareApplyActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.manager.UserManager
import com.google.gson.JsonParser
import com.norteria.yiyuan.R
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A rebate applied for on the form is kept by the backend and listed on the record tabs. */
@RunWith(RobolectricTestRunner::class)
class WelfareApplyRecordListActivityTest {

    @get:Rule val backend = BackendRule()

    @Before
    fun setUp() {
        // Reads `data.token` from the JSON reply; a missing field throws and fails setup before
        // any test runs.
        val login = URL(BackendStandIn.appApiUrl() + "user/applogin/username/new?username=player1&password=pass1234").readText()
        val token = JsonParser.parseString(login).asJsonObject.getAsJsonObject("data").get("token").asString
        UserManager.getInstance().saveLoginData(LoginData().apply { this.token = token })
    }

    @After
    fun tearDown() {
        BTApp.isConnect = false
    }

    /**
     * Depth-first collection of every TextView's text; other leaves add nothing and an empty group
     * gives an empty list.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    /** The form for welfare 501 with its first sub-account, the listed role and a remark filled in. */
    private fun <A : WelfareApplyActivity> filledForm(cls: Class<A>): A {
        val app = RuntimeEnvironment.getApplication()
        // Generic over the subclass so the same filling serves AssistanceWelfareApplyActivity too.
        val form = Robolectric.buildActivity(cls, Intent(app, cls).putExtra(WelfareApplyActivity.KEY_WELFARE_ID, 501)).setup().get()
        val vm = form.viewModel
        // the form is loaded (its loading view hidden) before anything is typed in
        waitFor { form.binding.viewLoading.visibility == View.GONE && vm.rechargeValidateFlow.value != null && vm.accountRolesFlow.value.isNotEmpty() }
        // Name and server together let the view model match the listed role, confirmed by its id
        // "r1" before the remark is written.
        vm.updateUserInput(roleName = "剑影", serverGroup = "一区")
        waitFor { vm.userInputFlow.value.role?.roleId == "r1" }
        vm.updateUserInput(remark = "首充")
        waitFor { vm.userInputFlow.value.remark == "首充" }
        return form
    }

    private fun submitAndConfirm(form: WelfareApplyActivity) {
        // Submitting a valid, new application first shows the confirm dialog, which is awaited
        // before its button is pressed.
        form.validateAndSubmit()
        waitFor { ShadowDialog.getLatestDialog() is WelfareApplyConfirmDialog }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_button).performClick()
    }

    @Test
    fun anAppliedRebateShowsInTheRecordListAndCannotBeAppliedAgain() {
        val form = filledForm(WelfareApplyActivity::class.java)
        submitAndConfirm(form)
        waitFor { form.isFinishing }
        // A confirmed plain application finishes the form and opens the record's detail.
        assertEquals(ApplyWelfareDetailActivity::class.java.name, shadowOf(form).nextStartedActivity.component?.className)

        val records = Robolectric.buildActivity(WelfareApplyRecordListActivity::class.java).setup().get()
        waitFor { "星海远征 首充返利" in texts(records.window.decorView) }
        assertTrue(texts(records.window.decorView).containsAll(listOf("全部", "平台审核", "已发放", "平台审核中", "剑影 一区")))
        // a new record marks its tabs; the tab looked at loses its red point, the audit tab keeps it until opened
        val tabs = records.binding.tabLayout
        // Tab 0 is the tab on show, so it carries no badge; tab 1 keeps a visible one.
        waitFor { tabs.getTabAt(0)?.badge == null && tabs.getTabAt(1)?.badge?.isVisible == true }
        records.binding.viewPager.currentItem = 1
        // Viewing tab 1 removes its badge.
        waitFor { tabs.getTabAt(1)?.badge == null }

        // the same sub-account again: no confirm step, the form offers the earlier record instead
        filledForm(WelfareApplyActivity::class.java).validateAndSubmit()
        // Same sub-account again: no confirm dialog appears, and the latest dialog offers the
        // earlier record instead.
        waitFor { "您已申请过此活动，可选择查看记录" in texts(ShadowDialog.getLatestDialog().window!!.decorView) }
    }

    @Test
    fun aWorkOrderApplicationOpensTheCustomerServicePageForItsRecord() {
        // Without it the work-order page is not opened.
        BTApp.isConnect = true // the work-order page opens only with the network up
        val form = filledForm(AssistanceWelfareApplyActivity::class.java)
        submitAndConfirm(form)
        // `peek` waits without consuming the intent, so `nextStartedActivity` below still returns
        // it.
        waitFor { shadowOf(form).peekNextStartedActivity() != null }
        val page = shadowOf(form).nextStartedActivity
        assertEquals(WebActivity::class.java.name, page.component?.className)
        val url = page.getStringExtra("url")!!
        // The URL doubles as the failure message. It must carry a record id starting with WF and
        // the activity name and id, and no unfilled `%s` may remain.
        assertTrue(url, url.contains("recordID=WF") && url.contains("actName=星海远征 首充返利&actId=501") && !url.contains("%s"))
    }
}
