package com.dalsalor.yiyuan.main.welfare.activity

import android.app.Activity
import android.view.View
import backend.BackendRule
import backend.BackendStandIn
import backend.signIn
import backend.texts
import backend.waitFor
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.manager.UserManager
import java.net.URL
import java.net.URLEncoder
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The old rebate records: an application kept by the backend shows on the first tab with its game, welfare and status. */
@RunWith(RobolectricTestRunner::class)
class ApplyWelfareListActivityTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun aKeptApplicationIsListed() {
        signIn()
        val token = UserManager.getInstance().loginData!!.token
        URL(BackendStandIn.appApiUrl() + "submitWelfareApply?welfareId=501&account=a1&roleName=" +
            URLEncoder.encode("剑影", "UTF-8") + "&token=" + token).readText()
        BTApp.isConnect = true // the network is up, as the main screen's monitor finds it
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ApplyWelfareListActivity.jump(from)
        val list = Robolectric.buildActivity(ApplyWelfareListActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val pages = list.binding.viewPager
        val shown = { pages.measure(1000 or View.MeasureSpec.EXACTLY, 2000 or View.MeasureSpec.EXACTLY); pages.layout(0, 0, 1000, 2000); texts(pages) }
        waitFor { shown().containsAll(listOf("星海远征", "平台审核中")) }
    }
}
