package com.dalsalor.yiyuan.bean.settings

class WeChatRemindSettingBean
