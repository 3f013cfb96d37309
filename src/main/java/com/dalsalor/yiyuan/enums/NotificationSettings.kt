package com.dalsalor.yiyuan.enums

/**
 * The rows of the notification settings screen, in order: the first three show an on/off status
 * that opens their own setting, the last two a switch kept on the device.
 */
enum class NotificationSettings(val title: String, val showStatus: Boolean, val showSwitch: Boolean) {
    PUSH_NOTIFICATION("推送通知", true, false),
    WECHAT_REMINDER("微信提醒", true, false),
    SMS_NOTIFICATION("短信通知", true, false),
    GAME_AUTO_DOWNLOAD("预约游戏上线后自动下载", false, true),
    PERSONALIZED_RECOMMENDATIONS("个性化推荐", false, true)
}
