package com.dalsalor.yiyuan.bean.chart

/** 聊天室系统消息：sys_custom_type 3 时 sys_custom_data 为红包状态通知 */
data class SysMsgBean(
    var sys_custom_data: Any? = null,
    var sys_custom_type: Int = 0
)
