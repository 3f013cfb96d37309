package com.dalsalor.yiyuan.main.settings.sms_notification_setting

import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.signIn
import backend.texts
import backend.waitFor
import com.dalsalor.yiyuan.main.settings.notification_setting.NotificationSettingActivity
import com.norteria.yiyuan.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Notification settings → the SMS row: the SMS switches list the notices the backend gives. */
@RunWith(RobolectricTestRunner::class)
class SmsNotificationSettingActivityTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun smsSettingsListTheBackendsNotices() {
        signIn()
        val settings = Robolectric.buildActivity(NotificationSettingActivity::class.java).setup().visible().get()
        val list = settings.findViewById<RecyclerView>(R.id.rv_setting)
        waitFor { list.children.any { "短信通知" in texts(it) } }
        list.children.first { "短信通知" in texts(it) }.performClick()
        val sms = Robolectric.buildActivity(SmsNotificationSettingActivity::class.java, shadowOf(settings).nextStartedActivity)
            .setup().visible().get()
        waitFor { texts(sms.binding.rvSetting).containsAll(listOf("游戏上线提醒", "活动提醒")) }
    }
}
