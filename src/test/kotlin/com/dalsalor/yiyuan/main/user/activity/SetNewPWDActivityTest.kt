/*
 * Drives the set-new-password screen the way a caller reaches it. open starts
 * SetNewPWDActivity.jump from a bare activity and builds the screen from the intent jump fired, so
 * the needOld and verification arguments arrive exactly as jump packs them. The test checks which
 * old-password view shows for each argument pair and that the submit button stays off while oldPwd
 * is empty. It also checks that differing new passwords raise the set_pwd_mismatch toast and that
 * matching ones raise none.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.app.Activity
import android.view.View
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SetNewPWDActivityTest {

    private fun open(needOld: Boolean, verification: String): SetNewPWDActivity {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        SetNewPWDActivity.jump(caller, needOld, verification)
        return Robolectric.buildActivity(SetNewPWDActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
    }

    @Test
    fun oldPasswordAskedOnlyWithoutVerificationAndNewOnesMustMatch() {
        assertEquals(View.GONE, open(false, "v1").binding.old.visibility)
        val screen = open(true, "")
        assertEquals(View.VISIBLE, screen.binding.oldPwd.visibility)
        screen.binding.newpwd1.setText("abc123"); screen.binding.newpwd2.setText("abc123")
        assertFalse(screen.binding.ok.isEnabled)

        screen.binding.oldPwd.setText("old"); screen.binding.newpwd2.setText("abc124")
        screen.binding.ok.performClick()
        assertEquals(screen.getString(R.string.set_pwd_mismatch), ShadowToast.getTextOfLatestToast())

        // The toast shadow is cleared so the null check below sees only what this second click
        // raises.
        ShadowToast.reset()
        screen.binding.newpwd2.setText("abc123")
        screen.binding.ok.performClick()
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
