/*
 * Signs in, requests the user data, and then opens AccountSafeActivity from settings item 0 to
 * read the bound text views. Those views are fields of the generated binding, so the binding is
 * cast to ActivityAccountSafeBindingImpl to reach mboundView1, 3 and 6.
 */
package com.dalsalor.yiyuan.main.user.activity

import backend.BackendRule
import backend.signIn
import backend.waitFor
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.databinding.ActivityAccountSafeBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Settings → account safety: the signed-in account's name, masked phone and real-name state. */
@RunWith(RobolectricTestRunner::class)
class AccountSafeActivityTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun accountSafetyShowsTheSignedInAccount() {
        signIn()
        // The user data is requested before the screen opens, and the poll below covers its answer
        // arriving later.
        UserManager.getInstance().requestUserData()
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.onItemClick(0)
        val intent = shadowOf(settings).nextStartedActivity
        val safe = Robolectric.buildActivity(AccountSafeActivity::class.java, intent).setup().get()
        val binding = safe.binding as ActivityAccountSafeBindingImpl
        // executePendingBindings runs inside the poll, so each try writes any newly arrived user
        // data into the views before the name is read.
        waitFor { binding.executePendingBindings(); binding.mboundView1.text.isNotEmpty() }
        assertEquals("player1", binding.mboundView1.text.toString())
        // The phone shows only its first three and last four digits, with the middle masked.
        assertEquals("138****0001", binding.mboundView3.text.toString())
        assertEquals("已认证", binding.mboundView6.text.toString())
    }
}
