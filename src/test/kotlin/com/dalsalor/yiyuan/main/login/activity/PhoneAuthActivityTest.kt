package com.dalsalor.yiyuan.main.login.activity

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PhoneAuthActivityTest {

    @Test
    fun opensAndRefusesBadNumberOrPasswordBeforeLoggingIn() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        PhoneAuthActivity.jump(caller, true)
        val intent = shadowOf(caller).nextStartedActivity
        val screen = Robolectric.buildActivity(PhoneAuthActivity::class.java, intent).setup().get()
        val phone = screen.findViewById<EditText>(R.id.et_phone)
        val password = screen.findViewById<EditText>(R.id.et_password)
        val login = screen.findViewById<View>(R.id.tv_login)

        for (bad in listOf("1380013800", "23800138000", "1380013800a")) {
            phone.setText(bad); password.setText("secret")
            ShadowToast.reset()
            login.performClick()
            assertEquals(screen.getString(R.string.login_phone_invalid), ShadowToast.getTextOfLatestToast())
        }
        phone.setText("13800138000"); password.setText("")
        login.performClick()
        assertEquals(screen.getString(R.string.login_password_empty), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, screen.binding.loading.visibility)

        password.setText("secret")
        login.performClick()
        assertEquals(View.VISIBLE, screen.binding.loading.visibility)
        // A server error ends the wait and is shown.
        screen.showErrorMsg("密码错误")
        assertEquals(View.GONE, screen.binding.loading.visibility)
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast())
    }
}
