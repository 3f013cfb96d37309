/*
 * Follows account cancellation from the account-safety screen into LogoutMainActivity with a
 * signed-in user whose data is loaded, and ends with the user signed out. The local click helper
 * clicks a view and then idles the main looper, so each step's screen change has run before the
 * next id is looked up. The second test recreates the screen right after setup and counts the
 * fragments held in R.id.fragment; exactly one is expected.
 */
package com.dalsalor.yiyuan.main.user.logout.activity

import android.view.View
import android.widget.EditText
import backend.BackendRule
import backend.signIn
import backend.texts
import backend.waitFor
import com.dalsalor.yiyuan.databinding.ActivityAccountSafeBindingImpl
import com.dalsalor.yiyuan.main.user.activity.AccountSafeActivity
import com.dalsalor.yiyuan.manager.UserManager
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Account safety → cancel account: request, agree, the SMS code and confirm; the backend cancels, the user is signed out. */
@RunWith(RobolectricTestRunner::class)
class LogoutMainActivityTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun cancellingTheAccountWithItsSmsCodeSignsOut() {
        signIn()
        UserManager.getInstance().requestUserData()
        // The user's mobile is in userData before the account-safety screen opens.
        waitFor { UserManager.getInstance().userData?.mobile == "13800000001" }
        val safe = Robolectric.buildActivity(AccountSafeActivity::class.java).setup().get()
        (safe.binding as ActivityAccountSafeBindingImpl).mboundView7.performClick()
        // LogoutMainActivity is built from the intent that the mboundView7 row click started.
        val logout = Robolectric.buildActivity(LogoutMainActivity::class.java, shadowOf(safe).nextStartedActivity).setup().get()
        fun click(id: Int) { logout.findViewById<View>(id).performClick(); ShadowLooper.idleMainLooper() }
        // next is pressed three times: past the request step, after ticking iv_agree, and after
        // 123456 is typed into the password field as the code.
        click(R.id.next)
        click(R.id.iv_agree)
        click(R.id.next)
        logout.findViewById<EditText>(R.id.password).setText("123456")
        click(R.id.next)
        // The last next belongs to the dialog the third step opened, so it is looked up in that
        // dialog and not in the activity.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.next).performClick()
        waitFor { texts(logout.binding.root).contains(logout.getString(R.string.string_logout_success)) }
        assertFalse(UserManager.getInstance().hasLoginToken())
    }

    @Test
    fun aRecreatedScreenShowsOneRequestStep() {
        signIn()
        // recreate destroys and rebuilds the activity, so fragments the manager restores and any
        // fragment the new onCreate adds both end up in the same manager.
        val logout = Robolectric.buildActivity(LogoutMainActivity::class.java).setup().recreate().get()
        assertEquals(1, logout.supportFragmentManager.fragments.count { it.id == R.id.fragment })
    }
}
