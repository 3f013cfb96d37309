/*
 * Signs in through the backend's mobile login and hands the answer to LoginHelper.onLoginData. The
 * user is then loaded with UserManager.getUserDataSync and passed to LoginHelper.onLoginSuccess.
 * The order matters: a valid token alone does not make isLoggedIn true, only the loaded user does.
 * Logout then clears token, user and id. A wrong code yields an empty token, and the user request
 * then answers null.
 */
package com.dalsalor.yiyuan.manager

import android.os.Looper
import backend.BackendRule
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tsch.stech.qtech.util.LoginHelper

/** Sign-in and sign-out through LoginHelper and UserManager against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class UserManagerLoginTest {

    @get:Rule val backend = BackendRule()

    /**
     * Builds the JSON body from the map and blocks on blockingFirst, so each answer is read
     * synchronously.
     */
    private fun login(mobile: String, code: String) = BTApp.getInstances().httpServer
        .mobileLogin(BasePresenter.toRequestBody(mapOf("mobile" to mobile, "code" to code))).blockingFirst()

    @Test
    fun signInLoadsTheUserAndSignOutForgetsIt() {
        val context = BTApp.getContext()
        val answer = login("13800000001", "123456")
        // Code 0 marks a successful sign-in; the wrong-code test expects any other code.
        assertEquals(0, answer.code)
        LoginHelper.onLoginData(context, answer.data!!)
        assertTrue(LoginHelper.isTokenValid())
        // signed in but the user not yet loaded
        assertFalse(UserManager.getInstance().isLoggedIn())

        val user = runBlocking { UserManager.getInstance().getUserDataSync() }
        assertNotNull(user)
        LoginHelper.onLoginSuccess(context, user!!)
        assertTrue(UserManager.getInstance().isLoggedIn())
        assertEquals("20001", LoginHelper.getUserId())
        assertEquals("星海旅人", LoginHelper.getUserData()?.nickname)

        LoginHelper.logout(context)
        // Idling lets any work logout posted to the main looper finish before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(LoginHelper.isTokenValid())
        assertNull(LoginHelper.getUserData())
        // After logout the id reads as an empty string, not null.
        assertEquals("", LoginHelper.getUserId())
        assertFalse(LoginHelper.checkLoginValid())
    }

    @Test
    fun aWrongCodeOrNoTokenLeavesTheUserSignedOut() {
        val answer = login("13800000001", "000000")
        assertTrue(answer.code != 0)
        // A failed sign-in still carries a data object, with an empty token that isTokenValid
        // rejects.
        assertEquals("", answer.data.token)
        assertFalse(LoginHelper.isTokenValid())
        // without a token the user data request answers "sign in first"
        assertNull(runBlocking { UserManager.getInstance().getUserDataSync() })
        assertFalse(UserManager.getInstance().isLoggedIn())
    }
}
