/*
 * Used as the adapter's switch callback, it passes each toggled bean and its new enable flag
 * unchanged to the activity's onSettingSwitchChanged.
 */
package com.dalsalor.yiyuan.main.settings.sms_notification_setting

import com.dalsalor.yiyuan.bean.settings.SmsNotificationSettingBean

/** 适配器开关点击转发 */
internal class SettingAdapterSwitchChanged(
    private val activity: SmsNotificationSettingActivity
) : (SmsNotificationSettingBean, Boolean) -> Unit {
    override fun invoke(bean: SmsNotificationSettingBean, enable: Boolean) {
        activity.onSettingSwitchChanged(bean, enable)
    }
}
