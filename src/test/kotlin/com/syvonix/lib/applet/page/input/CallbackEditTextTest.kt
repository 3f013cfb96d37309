/*
 * CallbackEditText passes committed text to callbacks that were added before its input connection
 * existed. After release(), neither the old connection nor a new one reaches those callbacks.
 */
package com.syvonix.lib.applet.page.input

import android.view.inputmethod.EditorInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CallbackEditTextTest {

    @Test
    fun committedTextReachesCallbacksAddedBeforeTheConnection() {
        val editText = CallbackEditText(RuntimeEnvironment.getApplication(), null)
        val seen = mutableListOf<String>()
        editText.addCallback(object : CallbackEditText.CallbackInputConnection.Callback {
            override fun onCommitText(text: CharSequence?, newCursorPosition: Int) {
                seen.add("$text@$newCursorPosition")
            }
        })
        // The callback was added before this connection was made, yet it still hears the commit as
        // "ab@1".
        val connection = editText.onCreateInputConnection(EditorInfo())
        connection.commitText("ab", 1)
        assertEquals(listOf("ab@1"), seen)

        // After release, the old connection's "c" and a new connection's "d" are both unheard, so
        // the list still holds only "ab@1".
        editText.release()
        connection.commitText("c", 1)
        editText.onCreateInputConnection(EditorInfo()).commitText("d", 1)
        assertEquals(listOf("ab@1"), seen)
    }
}
