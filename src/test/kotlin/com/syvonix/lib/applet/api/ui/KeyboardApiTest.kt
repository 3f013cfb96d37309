/*
 * Follows one page input through KeyboardApi and the page's text editor manager. The test opens a
 * page and shows input 3 through textEditorManager. It then changes the input with updateInput and
 * reads its selection with getSelectedTextRange. Typing and an IME send action on the view produce
 * keyboard events, recorded from the ServiceEventBridge. Results are logged as "ok" plus the JSON,
 * or as just "fail".
 */
package com.syvonix.lib.applet.api.ui

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppBaseActivity
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.ServiceEventBridge
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeyboardApiTest {

    private val results = mutableListOf<String>()
    private val callback = object : ICallback {
        override fun onSuccess(result: JSONObject?) { results += "ok $result" }
        override fun onFail(result: JSONObject?) { results += "fail" }
    }

    @Test
    fun pageInputIsUpdatedThroughTheApiAndReportsTypingAndConfirm() {
        val activity = Robolectric.buildActivity(FinAppHomeActivity::class.java, Intent()
            .putExtra(FinAppBaseActivity.EXTRA_FIN_APP_INFO, "{\"appId\":\"app1\"}")).create().get()
        activity.finAppletContainer.initPages(AppConfig("app1")).openPage("pages/form/index")
        val events = mutableListOf<String>()
        // Each event is kept as its name followed by its params text, so name and payload are
        // compared together.
        ServiceEventBridge.of(activity).receiver = { event, params -> events += "$event $params" }
        val api = KeyboardApi(activity)
        // No editor shown yet: no selection to answer.
        api.invoke("getSelectedTextRange", JSONObject(), callback)

        // The page's view id, passed as webviewId so that updateInput targets this page.
        val pageCore = activity.currentPage!!.currentPageCore
        val viewId = pageCore.getCurrentViewId()
        // The JSON sets inputId 3, the starting value "ab", a send confirm key, and the position
        // and width of the input.
        val input = pageCore.textEditorManager.showInput(
            "{\"inputId\":3,\"value\":\"ab\",\"confirmType\":\"send\",\"style\":{\"left\":10,\"top\":20,\"width\":100}}", null)!!
        assertEquals(View.VISIBLE, input.visibility)
        // The shown input becomes the manager's current input, with id 3.
        assertEquals(3L, pageCore.textEditorManager.getCurrentInputId())

        api.invoke("updateInput", JSONObject("{\"webviewId\":$viewId,\"inputId\":3,\"value\":\"hello\"}"), callback)
        // An update for an input the page never showed changes nothing.
        api.invoke("updateInput", JSONObject("{\"webviewId\":$viewId,\"inputId\":9,\"value\":\"x\"}"), callback)
        assertEquals("hello", input.text.toString())
        // The update for unknown input 9 still answers ok, just like input 3; only the first call,
        // made before any editor was shown, failed.
        assertEquals(listOf("fail", "ok {\"errMsg\":\"updateInput:ok\"}", "ok {\"errMsg\":\"updateInput:ok\"}"), results)

        // Selecting characters 1 to 3 of "hello" is reported as start 1, end 3.
        input.setSelection(1, 3)
        api.invoke("getSelectedTextRange", JSONObject(), callback)
        assertEquals("ok {\"start\":1,\"end\":3}", results.last())

        // Appending gives "hello!", reported with cursor 3; the send action then fires confirm
        // followed by complete.
        input.append("!")
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        // The cursor stays where the selection ended; confirming leaves the input, which completes it.
        assertEquals(listOf(
            "onKeyboardValueChange {\"inputId\":3,\"value\":\"hello!\",\"cursor\":3}",
            "onKeyboardConfirm {\"inputId\":3,\"value\":\"hello!\"}",
            "onKeyboardComplete {\"inputId\":3,\"value\":\"hello!\"}"), events)
        // After confirming, the keyboard area is hidden with GONE.
        assertEquals(View.GONE, pageCore.idKeyboard.visibility)
    }
}
