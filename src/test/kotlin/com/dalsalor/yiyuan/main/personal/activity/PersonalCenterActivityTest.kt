package com.dalsalor.yiyuan.main.personal.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import backend.BackendRule
import backend.signIn
import backend.waitFor
import com.dalsalor.yiyuan.databinding.ActivityPersonalCenterBinding
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** On another user's page the follow button follows them and, tapped again, unfollows. */
@RunWith(RobolectricTestRunner::class)
class PersonalCenterActivityTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun theFollowButtonFollowsAndUnfollows() {
        signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), PersonalCenterActivity::class.java)
            .putExtra(PersonalCenterActivity.OPEN_ID, "open-20002")
        val activity = Robolectric.buildActivity(PersonalCenterActivity::class.java, intent).setup().get()
        val binding = DataBindingUtil.getBinding<ActivityPersonalCenterBinding>(
            activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        val follow = binding.tvFollow
        waitFor { binding.personalDetail != null && follow.text == "关注" }

        val button = follow.parent as View // the word stands inside the button a user taps
        assertEquals(binding.llPersonFollow, button)
        button.performClick()
        waitFor { follow.text == "已关注" }
        button.performClick()
        waitFor { follow.text == "关注" }
        assertEquals("关注", follow.text.toString())
    }
}
