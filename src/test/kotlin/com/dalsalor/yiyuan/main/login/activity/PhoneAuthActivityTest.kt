/*
 * Exercises PhoneAuthActivity's login button end to end. The login helper builds the activity,
 * fills the phone and code fields and clicks the login text; the tests then run the main looper
 * with idleUntil until the activity finishes or a toast appears, and read the outcome from the
 * UserManager singleton. A wrong code must leave the activity open with no token, and a malformed
 * number must be refused by isMobile before any request, so no login data is stored.
 */
package com.dalsalor.yiyuan.main.login.activity

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import backend.BackendRule
import backend.idleUntil
import com.dalsalor.yiyuan.manager.UserManager
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Phone + SMS code login through the login screen and LoginPresenter, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PhoneAuthActivityTest {

    @get:Rule val backend = BackendRule()

    /**
     * Fills the phone and SMS code fields only; the password test fills et_password instead, and
     * both submit through the same tv_login click.
     */
    private fun login(phone: String, code: String): PhoneAuthActivity {
        val activity = Robolectric.buildActivity(PhoneAuthActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.et_phone).setText(phone)
        activity.findViewById<EditText>(R.id.et_code).setText(code)
        activity.findViewById<TextView>(R.id.tv_login).performClick()
        return activity
    }

    @Test
    fun phoneAndSmsCodeSignTheUserIn() {
        val activity = login("13800000001", "123456")
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertTrue(UserManager.getInstance().hasLoginToken())
        assertEquals("13800000001", UserManager.getInstance().userData?.mobile)
    }

    @Test
    fun phoneAndPasswordSignTheUserIn() {
        val activity = Robolectric.buildActivity(PhoneAuthActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.et_phone).setText("13800000002")
        activity.findViewById<EditText>(R.id.et_password).setText("pass5678")
        activity.findViewById<TextView>(R.id.tv_login).performClick()
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals("龙骑小队长", UserManager.getInstance().userData?.nickname)
    }

    @Test
    fun aWrongCodeShowsTheServersMessageAndSignsNoOneIn() {
        val activity = login("13800000001", "000000")
        // Waits for any toast rather than for finishing, since a failed login is expected to keep
        // the page open.
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertFalse(UserManager.getInstance().hasLoginToken())
    }

    @Test
    fun aMalformedNumberIsRefusedBeforeAnyRequest() {
        // The ten-digit number and the eleven-digit one starting with 2 must fail isMobile, while
        // eleven digits starting with 1 pass.
        assertFalse(PhoneAuthActivity.isMobile("1380000000"))
        assertFalse(PhoneAuthActivity.isMobile("23800000001"))
        assertTrue(PhoneAuthActivity.isMobile("13800000001"))
        // Logs out before the attempt, so a null loginData afterwards shows that the refused
        // number stored nothing.
        UserManager.getInstance().logout()
        val activity = login("12345", "123456")
        // A single idle runs the posted work once; the toast is expected at once because no
        // network request is made for an invalid number.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.login_phone_invalid), ShadowToast.getTextOfLatestToast())
        assertNull(UserManager.getInstance().loginData)
    }
}
