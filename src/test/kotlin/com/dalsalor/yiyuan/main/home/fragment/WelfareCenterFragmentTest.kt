/*
 * Points the welfare centre at a backend URL through a system property and sets
 * AppState.defaultTab to 2. It then opens MainActivity and clicks ll_service. Once
 * FragmentFactory's fragment 2 is a visible WelfareCenterFragment, its WebView must have loaded
 * the URL with ?&tab=2 appended.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.view.View
import android.webkit.WebView
import app.core.common.fragment.FragmentFactory
import backend.BackendRule
import backend.BackendStandIn
import backend.waitFor
import com.dalsalor.yiyuan.main.home.activity.MainActivity
import com.norteria.yiyuan.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tsch.stech.sq.analytics.AppState

/** Bottom tab 福利: the H5 welfare centre, opened at the tab the app was told to show. */
@RunWith(RobolectricTestRunner::class)
class WelfareCenterFragmentTest {

    @get:Rule val backend = BackendRule()

    /**
     * Both the property and defaultTab live beyond one test, so they are reset afterwards to keep
     * later tests from inheriting the URL or tab 2.
     */
    @After fun clear() {
        System.clearProperty("yiyuan.welfare.url")
        AppState.defaultTab = 0
    }

    @Test
    fun theWelfareTabLoadsTheCentreAtItsTab() {
        val url = BackendStandIn.baseUrl() + "welfare/center"
        System.setProperty("yiyuan.welfare.url", url)
        AppState.defaultTab = 2
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().findViewById<View>(R.id.ll_service).performClick()
        val tabs = FragmentFactory.getInstance()
        waitFor { (tabs.getFragment(2) as? WelfareCenterFragment)?.isVisible == true }
        val web = tabs.getFragment(2).requireView().findViewById<WebView>(R.id.webView)
        assertEquals("$url?&tab=2", shadowOf(web).lastLoadedUrl)
        main.destroy()
    }
}
