/*
 * Runs the settings screen against the backend rule with a signed-in user and follows log-out from
 * its button through the confirm dialog to a signed-out user and a finishing screen.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.view.View
import backend.BackendRule
import backend.signIn
import backend.waitFor
import com.dalsalor.yiyuan.databinding.ActivitySettingBindingImpl
import com.dalsalor.yiyuan.manager.UserManager
import com.norteria.yiyuan.R
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Settings → log out → confirm: the backend is told, the user is signed out and the screen closes. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun loggingOutSignsTheUserOut() {
        signIn()
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // The cast is to the generated Impl class because the rows are reached through its
        // mboundView fields, which only the Impl has.
        val binding = activity.binding as ActivitySettingBindingImpl
        // Pending bindings are applied now, so the visibility and text read below reflect the
        // signed-in state.
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.mboundView10.visibility)
        ShadowLooper.idleMainLooper() // laid out: the rows and the log-out button show their words where a user taps
        assertEquals("退出登录", binding.mboundView11.text.toString())
        // Nonzero heights show that the layout pass really sized row 8 and the button, not just
        // that their text was set.
        assertTrue(binding.mboundView8.height > 0 && binding.mboundView11.height > 0)

        binding.mboundView11.performClick()
        // tv_confirm is looked up in the latest dialog, which is the one the log-out click just
        // opened.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "登出成功" }
        assertFalse(UserManager.getInstance().hasLoginToken())
        // The finish is checked only after the main looper is advanced 500 ms, so a close posted
        // with a delay up to that long has run.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertTrue(activity.isFinishing)
    }
}
