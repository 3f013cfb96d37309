package com.dalsalor.yiyuan.bean.settings

/** The WeChat reminder switch as the server keeps it; open 0 means on. */
class WeChatRemindSettingBean(
    var open: Int = 1
)
