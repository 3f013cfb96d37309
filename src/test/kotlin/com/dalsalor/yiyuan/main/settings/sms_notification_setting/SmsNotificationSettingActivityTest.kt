/*
 * Walks from the notification settings list into the SMS notice settings and checks that a switch
 * change is kept. The SMS row is found by its text and clicked, and the SMS screen is built from
 * the intent that click recorded. Its switches come from the backend rule. A second
 * SmsNotificationSettingActivity, built with no intent, shows whether the touched switch was
 * stored rather than just flipped on screen.
 */
package com.dalsalor.yiyuan.main.settings.sms_notification_setting

import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.signIn
import backend.texts
import backend.touch
import backend.waitFor
import com.dalsalor.yiyuan.main.settings.notification_setting.NotificationSettingActivity
import com.kyleduo.switchbutton.SwitchButton
import com.norteria.yiyuan.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Notification settings → the SMS row: the SMS switches list the notices the backend gives; a switch touched stays as set. */
@RunWith(RobolectricTestRunner::class)
class SmsNotificationSettingActivityTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun smsSwitchesListTheBackendsNoticesAndKeepATouchedOne() {
        signIn()
        val settings = Robolectric.buildActivity(NotificationSettingActivity::class.java).setup().visible().get()
        val list = settings.findViewById<RecyclerView>(R.id.rv_setting)
        // Rows arrive asynchronously, so this wait comes before the lookup; first on the next line
        // would throw NoSuchElementException if no row matched.
        waitFor { list.children.any { "短信通知" in texts(it) } }
        list.children.first { "短信通知" in texts(it) }.performClick()
        val sms = Robolectric.buildActivity(SmsNotificationSettingActivity::class.java, shadowOf(settings).nextStartedActivity)
            .setup().visible().get()
        // Both notice names must be present before any row is searched for 游戏上线提醒.
        waitFor { texts(sms.binding.rvSetting).containsAll(listOf("游戏上线提醒", "活动提醒")) }
        // a touch switches 游戏上线提醒 off, and the notices opened again keep it off
        val row = { page: SmsNotificationSettingActivity -> page.binding.rvSetting.children.first { "游戏上线提醒" in texts(it) } }
        assertTrue(row(sms).findViewById<SwitchButton>(R.id.switcher).isChecked)
        // The touch goes to mask_switch rather than to the SwitchButton, and the switch's checked
        // state is read afterwards as the effect.
        touch(row(sms).findViewById<View>(R.id.mask_switch))
        // Polled, because the test does not require the switch to change at once.
        waitFor { !row(sms).findViewById<SwitchButton>(R.id.switcher).isChecked }
        // This fresh activity shares no views with the first one, so its switch state can only
        // come from what was saved.
        val again = Robolectric.buildActivity(SmsNotificationSettingActivity::class.java).setup().visible().get()
        waitFor { again.binding.rvSetting.children.any { "游戏上线提醒" in texts(it) } }
        assertFalse(row(again).findViewById<SwitchButton>(R.id.switcher).isChecked)
    }
}
