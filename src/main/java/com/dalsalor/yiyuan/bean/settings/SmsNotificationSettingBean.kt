package com.dalsalor.yiyuan.bean.settings

data class SmsNotificationSettingBean(
    var name: String = "",
    var isEnabled: Boolean = false,
    var open: Int = 0
)
