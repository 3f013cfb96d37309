package com.dalsalor.yiyuan.main.settings.notification_setting

import android.os.Looper
import backend.BackendRule
import com.dalsalor.yiyuan.bean.settings.NotificationSettingBean
import com.dalsalor.yiyuan.enums.NotificationSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import reminder.ReminderSettings

/** The notification settings list: server states, local switches, the spacer and the red points. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingViewModelTest {

    @get:Rule val backend = BackendRule()

    private fun load(): List<Any> {
        val vm = NotificationSettingViewModel()
        vm.updateSettings()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (vm.settings.value.isNotEmpty()) return vm.settings.value
            Thread.sleep(20)
        }
        throw AssertionError("no settings list")
    }

    private fun List<Any>.row(s: NotificationSettings) =
        filterIsInstance<NotificationSettingBean>().single { it.setting == s }

    @Test
    fun listsEveryRowWithItsStateAndASpacerAfterTheStatusRows() {
        val list = load()
        // three status rows, the spacer, two switch rows
        assertEquals(6, list.size)
        assertFalse(list[3] is NotificationSettingBean)
        assertEquals(NotificationSettings.GAME_AUTO_DOWNLOAD, (list[4] as NotificationSettingBean).setting)
        // the stand-in reports WeChat open (0) and one SMS notice on
        assertEquals("已开启", list.row(NotificationSettings.WECHAT_REMINDER).statusText)
        assertEquals("已开启", list.row(NotificationSettings.SMS_NOTIFICATION).statusText)
        // local switches default to on until the user turns them off
        assertTrue(list.row(NotificationSettings.GAME_AUTO_DOWNLOAD).switchEnable)
        assertTrue(list.row(NotificationSettings.PERSONALIZED_RECOMMENDATIONS).switchEnable)
    }

    @Test
    fun aReminderRowsRedPointGoesOnceItIsTapped() {
        assertTrue(load().row(NotificationSettings.WECHAT_REMINDER).redPointEnable)
        ReminderSettings.onWechatReminderClick()
        val after = load()
        assertFalse(after.row(NotificationSettings.WECHAT_REMINDER).redPointEnable)
        assertTrue(after.row(NotificationSettings.SMS_NOTIFICATION).redPointEnable)
        // rows without a reminder never show one
        assertFalse(after.row(NotificationSettings.PUSH_NOTIFICATION).redPointEnable)
    }
}
