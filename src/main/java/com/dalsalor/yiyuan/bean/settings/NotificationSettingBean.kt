package com.dalsalor.yiyuan.bean.settings

data class NotificationSettingBean(
    var setting: SettingBean? = null,
    var redPointEnable: Boolean = false,
    var statusText: String = "",
    var switchEnable: Boolean = false
) {
    data class SettingBean(
        var showStatus: Boolean = false,
        var title: String = "",
        var showSwitch: Boolean = false
    )
}
