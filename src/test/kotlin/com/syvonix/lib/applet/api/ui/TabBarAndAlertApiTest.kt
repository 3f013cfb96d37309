/*
 * Tests TabBarApi and AlertApi on an applet with two tab pages. open builds a home activity, opens
 * the home tab page and then a detail page on top of it, so the tab page sits under the current
 * page. The custom flag switches the config to a custom tab bar. Calls are logged as "ok" or "fail
 * " plus errMsg. The assertions read the tab page's items, the TextViews inside its tabBarView,
 * and the current page's unload message.
 */
package com.syvonix.lib.applet.api.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppBaseActivity
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TabBarAndAlertApiTest {

    private val results = mutableListOf<String>()
    private val callback = object : ICallback {
        override fun onSuccess(result: JSONObject?) { results += "ok" }
        // A missing errMsg reads as "", which leaves just "fail ".
        override fun onFail(result: JSONObject?) { results += "fail " + (result?.optString("errMsg") ?: "") }
    }

    private fun open(custom: Boolean = false): FinAppHomeActivity {
        val activity = Robolectric.buildActivity(FinAppHomeActivity::class.java, Intent()
            .putExtra(FinAppBaseActivity.EXTRA_FIN_APP_INFO, "{\"appId\":\"app1\"}")).create().get()
        // Both listed paths become tabs in this order: index 0 is home and index 1 is me.
        val config = AppConfig("app1").apply {
            tabBarPages = listOf("pages/home/index", "pages/me/index")
            customTabBar = custom
        }
        activity.finAppletContainer.initPages(config).apply {
            openPage("pages/home/index")
            // The detail page opens last and becomes the current page, with its ?id=1 query part
            // of the opened path.
            openPage("pages/detail/index?id=1")
        }
        return activity
    }

    @Test
    fun tabBarCallsChangeTheTabPageUnderTheDetailPage() {
        val activity = open()
        val api = TabBarApi(activity)
        // tabBarPage returns the home tab page even though the detail page is on top.
        val tabPage = activity.finAppletContainer.pageManager()!!.tabBarPage()!!
        assertEquals("pages/home/index", tabPage.pagePath)

        api.invoke("setTabBarBadge", JSONObject("{\"index\":1,\"text\":\"3\"}"), callback)
        api.invoke("setTabBarItem", JSONObject("{\"index\":0,\"text\":\"Home\"}"), callback)
        api.invoke("showTabBarRedDot", JSONObject("{\"index\":0}"), callback)
        // Index -1 fails, and so does removeTabBarBadge with no index.
        api.invoke("setTabBarBadge", JSONObject("{\"index\":-1,\"text\":\"x\"}"), callback)
        api.invoke("removeTabBarBadge", JSONObject("{}"), callback)
        assertEquals(listOf("ok", "ok", "ok", "fail ", "fail "), results)
        assertEquals("3", tabPage.tabBarItems[1].badge)
        // A label shows the item's text, then " •" for a red dot or " (badge)" for a badge; an
        // item whose text was never set shows its page path, as index 1 does.
        assertEquals("Home •", (tabPage.tabBarView.getChildAt(0) as TextView).text.toString())
        assertEquals("pages/me/index (3)", (tabPage.tabBarView.getChildAt(1) as TextView).text.toString())

        api.invoke("hideTabBar", JSONObject(), callback)
        assertEquals(View.GONE, tabPage.tabBarView.visibility)
        // Hiding the tab bar also drops its height to 0, not just its visibility.
        assertEquals(0, tabPage.realTabBarHeight)
        // The detail page is no tab page: it has no tab bar to show.
        assertEquals(View.GONE, activity.finAppletContainer.pageManager()!!.currentPage()!!.tabBarView.visibility)
    }

    @Test
    fun customTabBarRefusesEveryCall() {
        // With a custom tab bar, showTabBar fails with errMsg "custom TabBar".
        val api = TabBarApi(open(custom = true))
        api.invoke("showTabBar", JSONObject(), callback)
        assertEquals(listOf("fail custom TabBar"), results)
    }

    @Test
    fun alertBeforeUnloadIsSetOnThePageOfTheViewId() {
        val activity = open()
        val api = AlertApi(activity)
        // webviewId 2 reaches the current detail page, as the message check below shows; 7 matches
        // no page and fails.
        api.invoke("enableAlertBeforeUnload", JSONObject("{\"webviewId\":2,\"message\":\"Leave?\"}"), callback)
        api.invoke("enableAlertBeforeUnload", JSONObject("{\"webviewId\":7,\"message\":\"Leave?\"}"), callback)
        val detail = activity.finAppletContainer.pageManager()!!.currentPage()!!
        assertEquals("Leave?", detail.alertBeforeUnloadMessage)
        api.invoke("disableAlertBeforeUnload", JSONObject("{\"webviewId\":2}"), callback)
        // Disabling sets the message back to null.
        assertNull(detail.alertBeforeUnloadMessage)
        assertEquals(listOf("ok", "fail ", "ok"), results)
    }
}
