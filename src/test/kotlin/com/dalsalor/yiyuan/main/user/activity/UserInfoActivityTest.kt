/*
 * Covers the profile screen in two tests against the backend rule. One test edits the nickname
 * through its dialog and the sex through a wheel picker. The other opens the gallery from the
 * avatar choice. Each test opens UserInfoActivity via jump from a bare activity and builds it from
 * the intent jump started. Every save is first confirmed on UserManager's userData. Only after
 * that are pending bindings run again and the row text read.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.widget.EditText
import android.widget.NumberPicker
import backend.BackendRule
import backend.signIn
import backend.waitFor
import com.dalsalor.yiyuan.databinding.ActivityUserinfoBindingImpl
import com.dalsalor.yiyuan.manager.UserManager
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Edit profile: the nickname row's dialog saves a new nickname at the backend, and the sex row's picker a sex; the screen shows each back. */
@RunWith(RobolectricTestRunner::class)
class UserInfoActivityTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun aNewNicknameIsSavedAndShown() {
        signIn()
        UserManager.getInstance().requestUserData() // as the Mine tab does on showing
        // The nickname is loaded before the screen opens, so the screen's first binding pass can
        // already show it.
        waitFor { UserManager.getInstance().userData?.nickname == "星海旅人" }
        val mine = Robolectric.buildActivity(Activity::class.java).setup().get()
        UserInfoActivity.jump(mine)
        val info = Robolectric.buildActivity(UserInfoActivity::class.java, shadowOf(mine).nextStartedActivity).setup().get()
        // The mboundView rows exist only on the generated Impl, hence the cast.
        val binding = info.binding as ActivityUserinfoBindingImpl
        binding.executePendingBindings()
        assertEquals("星海旅人", binding.mboundView6.text.toString())

        // mboundView5 is the nickname row; its click opens the dialog whose content field and ok
        // button are used next.
        binding.mboundView5.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.content).setText("新的名字")
        dialog.findViewById<android.view.View>(R.id.ok).performClick()
        waitFor { UserManager.getInstance().userData?.nickname == "新的名字" }
        // Pending bindings are run again after userData changes and before mboundView6 is read.
        binding.executePendingBindings()
        assertEquals("新的名字", binding.mboundView6.text.toString())

        // 性别: 女 picked and 完成 saves it; the row shows it back
        binding.mboundView15.performClick()
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        // Depth-first search over the dialog's view tree. It returns the first NumberPicker it
        // meets, or null if the tree holds none.
        fun wheel(v: android.view.View): NumberPicker? = v as? NumberPicker ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { wheel(g.getChildAt(it)) } }
        // Wheel index 1 is picked; the wait below expects sex 2 and the row 女, so index 1 maps to
        // sex code 2.
        wheel(picker)!!.value = 1
        picker.findViewById<android.view.View>(R.id.tv_complete).performClick()
        waitFor { UserManager.getInstance().userData?.sex == 2 }
        binding.executePendingBindings()
        assertEquals("女", binding.mboundView16.text.toString())
    }

    @Test
    fun theGalleryHearsTheAnswerToItsReadPermission() {
        signIn()
        val mine = Robolectric.buildActivity(Activity::class.java).setup().get()
        UserInfoActivity.jump(mine)
        val info = Robolectric.buildActivity(UserInfoActivity::class.java, shadowOf(mine).nextStartedActivity).setup().get()
        info.lookHead(2) // 从相册选择
        // The gallery is built from the intent lookHead started, so it runs as the picture
        // library's own selector activity.
        val gallery = Robolectric.buildActivity(PictureSelectorSupporterActivity::class.java, shadowOf(info).nextStartedActivity).setup().get()
        // Idling the main looper lets the permission request and its refusal reach the selector
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        // not granted: the selector hears it and offers the app's settings page
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(gallery).nextStartedActivity?.action)
    }
}
