package com.dalsalor.yiyuan.bean.settings

import com.dalsalor.yiyuan.enums.NotificationSettings

/**
 * One row of the notification settings: the setting, its status text ("已开启"/"去开启"), the
 * state of its local switch and whether its red point shows.
 */
data class NotificationSettingBean(
    var setting: NotificationSettings,
    var statusText: String = "",
    var switchEnable: Boolean = false,
    var redPointEnable: Boolean = false
)
