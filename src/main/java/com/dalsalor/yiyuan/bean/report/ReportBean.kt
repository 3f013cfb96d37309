package com.dalsalor.yiyuan.bean.report

data class ReportBean(
    var beWhistleBlowingUserid: String = "",
    var sourceId: Boolean = false,
    var sourceType: Int = 0
)
