/*
 * Shows the game keyboard, edits it and confirms it, checking both the callback answers and the
 * events sent to the service side. showGameKeyboard adds an EditText with id fin_game_input to the
 * decor view, filled with defaultValue. updateGameKeyboard is cut to maxLength, so "hello world"
 * becomes "hello". An IME send action then emits input, confirm, a zero height and complete, and
 * removes the view because confirmHold is false.
 */
package com.syvonix.lib.applet.api.game

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppBaseActivity
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.ServiceEventBridge
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameKeyboardModuleTest {

    @Test
    fun theGameKeyboardShowsTakesInputConfirmsAndCloses() {
        val activity = Robolectric.buildActivity(FinAppHomeActivity::class.java, Intent()
            .putExtra(FinAppBaseActivity.EXTRA_FIN_APP_INFO, "{\"appId\":\"keyboard1\",\"isGame\":true}")).create().get()
        val events = mutableListOf<String>()
        // Every event sent to the service side is captured as "name params".
        ServiceEventBridge.of(activity).receiver = { event, params -> events += "$event $params" }
        val results = mutableListOf<String>()
        val callback = object : ICallback {
            override fun onSuccess(result: JSONObject?) { results += result!!.getString("errMsg") }
            override fun onFail(result: JSONObject?) { results += result!!.getString("errMsg") }
        }
        val module = GameKeyboardModule(activity)

        // multiple false makes the input a single line, and confirmHold false makes a confirm also
        // close the keyboard. confirmType send matches the IME action fired below.
        module.invokeAsync("showGameKeyboard",
            """{"defaultValue":"hi","multiple":false,"maxLength":5,"confirmHold":false,"confirmType":"send"}""", callback)
        val input = activity.window.decorView.findViewById<EditText>(R.id.fin_game_input)
        assertEquals("hi", input.text.toString())
        // the length limit holds for text the applet sets too
        module.invokeAsync("updateGameKeyboard", """{"value":"hello world"}""", callback)
        assertEquals("hello", input.text.toString())
        // single-line input confirms from the IME key and, not held, closes
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        // After the confirm the input view is gone from the window.
        assertNull(activity.window.decorView.findViewById<View>(R.id.fin_game_input))

        // Only the two invocations answer the callback; the confirm is reported through events
        // alone.
        assertEquals(listOf("showGameKeyboard:ok", "updateGameKeyboard:ok"), results)
        // The height change to 0 comes between confirm and complete, as the keyboard closes.
        assertEquals(listOf("onKeyboardInput {\"value\":\"hello\"}", "onKeyboardConfirm {\"value\":\"hello\"}",
            "onKeyboardHeightChange {\"height\":0}", "onKeyboardComplete {\"value\":\"hello\"}"), events)
    }
}
