/*
 * Checks BindPhoneActivity's local input checks without a backend rule. A ten-digit number is
 * refused alike by the send, voice and ok buttons. An eleven-digit number with no code is refused
 * by ok. fixPWDSucc then ends the screen with RESULT_OK. Each refusal is read from the latest
 * toast and compared with the screen's string resources.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.app.Activity
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * With no backend rule, every refusal here must be decided before any request is sent.
 */
@RunWith(RobolectricTestRunner::class)
class BindPhoneActivityTest {

    @Test
    fun badNumberOrMissingCodeIsRefused() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        BindPhoneActivity.jump(caller, "2", null)
        val screen = Robolectric.buildActivity(BindPhoneActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()

        // Ten digits, one fewer than the number accepted later in the test.
        screen.binding.phone.setText("1380013800")
        for (button in listOf(screen.binding.send, screen.binding.voice, screen.binding.ok)) {
            // The toast record is cleared before each click, so a toast left by the previous
            // button cannot pass the check.
            ShadowToast.reset()
            button.performClick()
            assertEquals(screen.getString(R.string.login_phone_invalid), ShadowToast.getTextOfLatestToast())
        }
        screen.binding.phone.setText("13800138000")
        screen.binding.ok.performClick()
        // The number now passes, so the refusal must come from the empty code field.
        assertEquals(screen.getString(R.string.bind_phone_code_empty), ShadowToast.getTextOfLatestToast())

        // fixPWDSucc is called directly as the success callback, without any code being sent.
        screen.fixPWDSucc()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)
    }
}
