package com.dalsalor.yiyuan.bean.report

/** What a report names: the reported user, the kind of thing reported and its id. */
data class ReportBean(
    var beWhistleBlowingUserid: String = "",
    var sourceType: Int = 0,
    var sourceId: String = ""
)
