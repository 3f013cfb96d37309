package com.dalsalor.yiyuan.bean.chart

data class SysMsgBean(
    var sys_custom_type: Int = 0,
    var sys_custom_data: String = ""
)
