package com.dalsalor.yiyuan.bean.report

data class ReportBean(
    var beWhistleBlowingUserid: String = "",
    var sourceType: Int = 0,
    var sourceId: String = ""
)
