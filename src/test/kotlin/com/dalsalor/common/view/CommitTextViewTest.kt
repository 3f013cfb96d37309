/*
 * Checks that a CommitTextView bound to two EditTexts is enabled only while both hold text.
 */
package com.dalsalor.common.view

import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CommitTextViewTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun commitButtonIsEnabledOnlyWhileEveryInputHasText() {
        val password = EditText(context)
        val confirm = EditText(context)
        val button = CommitTextView(context)
        button.bindEditTexts(password, confirm)
        assertEquals(false, button.isEnabled)
        password.setText("secret")
        assertEquals(false, button.isEnabled)
        confirm.setText("secret")
        assertEquals(true, button.isEnabled)
        // Whitespace alone counts as empty and disables the button again.
        password.setText("  ")
        assertEquals(false, button.isEnabled)
    }
}
