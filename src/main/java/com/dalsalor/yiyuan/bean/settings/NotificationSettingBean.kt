package com.dalsalor.yiyuan.bean.settings

data class NotificationSettingBean(
    var setting: Boolean = false,
    var redPointEnable: String = "",
    var statusText: String = "",
    var switchEnable: String = ""
)
