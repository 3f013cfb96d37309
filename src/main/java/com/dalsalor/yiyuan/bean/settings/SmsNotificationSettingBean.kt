package com.dalsalor.yiyuan.bean.settings

/** One SMS notice kind the user can switch (code, name); status 1 = on. */
data class SmsNotificationSettingBean(
    var code: String = "",
    var name: String = "",
    var status: Int = 0
) {
    val isEnabled: Boolean
        get() = status == 1
}
