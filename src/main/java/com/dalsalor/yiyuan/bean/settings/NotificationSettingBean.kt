package com.dalsalor.yiyuan.bean.settings

data class NotificationSettingBean(
    var setting: SettingBean? = null,
    var redPointEnable: String = "",
    var statusText: String = "",
    var switchEnable: String = ""
) {
    data class SettingBean(
        var showStatus: Boolean = false,
        var title: String = "",
        var showSwitch: Boolean = false
    )
}
