/*
 * Runs a password change from account safety through three screens. Calling the binding's
 * mCallback4 acts as a tap on the password row, AuthCurrentPhoneActivity checks a code for the
 * bound phone, and SetNewPWDActivity takes the new password twice. Each screen is built from the
 * intent the one before it recorded. The result is checked outside the app by calling the
 * backend's login endpoint with the new password.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.content.Intent
import backend.BackendRule
import backend.BackendStandIn
import backend.signIn
import backend.waitFor
import com.dalsalor.yiyuan.databinding.ActivityAccountSafeBindingImpl
import com.dalsalor.yiyuan.manager.UserManager
import com.google.gson.JsonParser
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tsch.stech.qtech.util.LoginHelper

/** Changing the password from account safety: the bound phone's SMS code is checked, then the new password signs in. */
@RunWith(RobolectricTestRunner::class)
class AuthCurrentPhoneActivityTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun theCheckedPhoneLetsANewPasswordBeSet() {
        signIn()
        UserManager.getInstance().requestUserData()
        // The test waits until the user data reports a bound phone before it opens the screen that
        // shows that phone.
        waitFor { LoginHelper.isPhoneBound() }
        val safe = Robolectric.buildActivity(AccountSafeActivity::class.java).setup().get()
        (safe.binding as ActivityAccountSafeBindingImpl).mCallback4!!.onClick(null) // the password row
        val auth = Robolectric.buildActivity(AuthCurrentPhoneActivity::class.java, shadowOf(safe).nextStartedActivity).setup().get()
        assertEquals("13800000001", auth.binding.tvPhone.text.toString())

        auth.binding.etCode.setText("123456")
        auth.binding.tvOk.performClick()
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so the first non-null result is kept
        // in next and not lost on the following poll.
        waitFor { next = next ?: shadowOf(auth).nextStartedActivity; next != null }
        val pwd = Robolectric.buildActivity(SetNewPWDActivity::class.java, next).setup().get()
        pwd.binding.newpwd1.setText("newpass1")
        // Both fields hold the same value, so the screen's two-entry comparison can pass.
        pwd.binding.newpwd2.setText("newpass1")
        pwd.binding.ok.performClick()
        // The page finishing is taken as the sign that the new password was accepted.
        waitFor { pwd.isFinishing }
        // This is a plain HTTP GET to the backend rule's address, so the check does not go through
        // the app's own session.
        val login = URL(BackendStandIn.appApiUrl() + "user/applogin/username/new?username=player1&password=newpass1").readText()
        // A code of 0 in the JSON answer marks a successful login with the new password.
        assertEquals(0, JsonParser.parseString(login).asJsonObject.get("code").asInt)
    }
}
