package reminder

import com.dalsalor.yiyuan.utils.SharedPrefUtils

/**
 * The red points on the WeChat-reminder and SMS-notification rows of the notification settings:
 * each shows until its row is tapped once, and the tap is remembered.
 */
object ReminderSettings {
    private const val KEY_WECHAT_CLICKED = "reminder_wechat_clicked"
    private const val KEY_SMS_CLICKED = "reminder_sms_clicked"

    fun isWechatReminderEnabled(): Boolean = !SharedPrefUtils.getBoolean(KEY_WECHAT_CLICKED, false)

    fun isSmsNotificationEnabled(): Boolean = !SharedPrefUtils.getBoolean(KEY_SMS_CLICKED, false)

    fun onWechatReminderClick() = SharedPrefUtils.putBoolean(KEY_WECHAT_CLICKED, true)

    fun onSmsNotificationClick() = SharedPrefUtils.putBoolean(KEY_SMS_CLICKED, true)
}
