/*
 * Opens the ID verification screen through VerifyIDActivity.jump with a mode and checks the title
 * each mode sets. Three malformed ID codes must each raise verify_id_invalid, and a well-formed
 * code raises no toast. verifySucc must then finish the screen.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.app.Activity
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VerifyIDActivityTest {

    private fun open(mode: Int): VerifyIDActivity {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        VerifyIDActivity.jump(caller, mode)
        return Robolectric.buildActivity(VerifyIDActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
    }

    @Test
    fun modeSetsTitleAndBadIdIsRefused() {
        // Mode 1 gives the verify_id_new title; each call to open builds a separate screen.
        assertEquals(open(1).getString(R.string.verify_id_new), open(1).binding.title.getTitleText())
        val screen = open(2)
        assertEquals(screen.getString(R.string.verify_id_change), screen.binding.title.getTitleText())

        // Submit stays off until both fields hold text.
        assertFalse(screen.binding.ok.isEnabled)
        screen.binding.name.setText("张三")
        // The refused codes are 17 digits, 16 digits followed by Y, and 19 digits; the accepted
        // code below is 17 digits followed by a lowercase x, 18 characters in all.
        for (bad in listOf("11010519491231002", "1101051949123100Y", "1101051949123100211")) {
            screen.binding.code.setText(bad)
            // The reset comes before each click, so the assertion reads this code's toast and not
            // the previous one.
            ShadowToast.reset()
            assertTrue(screen.binding.ok.isEnabled)
            screen.binding.ok.performClick()
            assertEquals(screen.getString(R.string.verify_id_invalid), ShadowToast.getTextOfLatestToast())
        }
        screen.binding.code.setText("11010519491231002x")
        ShadowToast.reset()
        screen.binding.ok.performClick()
        assertNull(ShadowToast.getTextOfLatestToast())

        // verifySucc is called directly rather than through a backend reply, and finishing is its
        // only effect checked.
        screen.verifySucc()
        assertTrue(screen.isFinishing)
    }
}
