/*
 * Checks a follow across two users. The test signs in with a second account, opens
 * PersonalCenterActivity for a given open id and taps the follow button once the profile has
 * loaded; it then logs out, signs in as the default user, opens the interactions page from a bare
 * activity and waits for a new-fan count of one. Tapping the new-fan entry must start
 * NewFanActivity, whose decor view is polled until the follower's nickname appears.
 */
package com.dalsalor.yiyuan.main.message.fragment

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import backend.BackendRule
import backend.signIn
import backend.texts
import backend.waitFor
import com.dalsalor.yiyuan.databinding.ActivityPersonalCenterBinding
import com.dalsalor.yiyuan.main.message.activity.MessageInteractiveActivity
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.manager.UserManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A user followed from their page finds the follower counted on the interactions page and listed under new fans. */
@RunWith(RobolectricTestRunner::class)
class NewFanActivityTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun aFollowerShowsInTheFollowedUsersNewFans() {
        signIn("13800000002", "654321") // 龙骑小队长 follows 星海旅人 (20001) on their page
        val intent = Intent(RuntimeEnvironment.getApplication(), PersonalCenterActivity::class.java)
            .putExtra(PersonalCenterActivity.OPEN_ID, "open-20001")
        val page = Robolectric.buildActivity(PersonalCenterActivity::class.java, intent).setup().get()
        // The binding is read back from the content frame's first child, where the activity's
        // data-bound layout sits.
        val binding = DataBindingUtil.getBinding<ActivityPersonalCenterBinding>(page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        // Waiting for the loaded detail and the unfollowed label keeps the click from landing
        // before the page knows its follow state.
        waitFor { binding.personalDetail != null && binding.tvFollow.text == "关注" }
        binding.llPersonFollow.performClick()
        waitFor { binding.tvFollow.text == "已关注" }

        UserManager.getInstance().logout()
        signIn()
        val centre = Robolectric.buildActivity(Activity::class.java).setup().get()
        MessageInteractiveActivity.start(centre, 1)
        val interactions = Robolectric.buildActivity(MessageInteractiveActivity::class.java, shadowOf(centre).nextStartedActivity).setup().get()
        // A count of one is expected from the single follow made above.
        waitFor { interactions.binding.vRedCount.text == "1" }
        interactions.binding.tvNewFan.performClick()
        val opened = shadowOf(interactions).nextStartedActivity
        assertEquals(NewFanActivity::class.java.name, opened.component!!.className)
        val fans = Robolectric.buildActivity(NewFanActivity::class.java, opened).setup().get().window.decorView
        waitFor { fans.measure(0, 0); fans.layout(0, 0, 1080, 1920); texts(fans).contains("龙骑小队长") }
    }
}
