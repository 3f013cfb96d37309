/*
 * Calls CloudTestActivity.openH5Game first with the id field empty and then with 1001. An empty id
 * shows a toast and starts nothing. With no one signed in, the id path ends by starting
 * PhoneAuthActivity.
 */
package com.dalsalor.yiyuan.main.cloud

import android.os.Looper
import android.widget.EditText
import backend.BackendRule
import com.dalsalor.yiyuan.main.login.activity.PhoneAuthActivity
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The game-type bench: an H5 game opened by id first asks a guest to sign in; a missing id sends nothing. */
@RunWith(RobolectricTestRunner::class)
class CloudTestActivityTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun anH5GameByIdAsksAGuestToSignInAndNoIdSendsNothing() {
        val activity = Robolectric.buildActivity(CloudTestActivity::class.java).setup().get()
        val input = activity.findViewById<EditText>(R.id.et_input_text)
        activity.openH5Game(input)
        assertEquals("请先输入游戏id", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)

        input.setText("1001")
        activity.openH5Game(input)
        var started = shadowOf(activity).nextStartedActivity
        // The start arrives asynchronously. The test polls up to 200 times at 25 ms, about 5 s,
        // and idles the main looper each round so that posted callbacks run. return@repeat skips
        // only the rest of one round, so the remaining rounds run but do nothing.
        repeat(200) {
            if (started != null) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
            started = shadowOf(activity).nextStartedActivity
        }
        assertEquals(PhoneAuthActivity::class.java.name, started?.component?.className)
    }
}
