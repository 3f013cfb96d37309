package com.dalsalor.yiyuan.bean.settings

data class WeChatRemindSettingBean(
    var data: String = ""
)
