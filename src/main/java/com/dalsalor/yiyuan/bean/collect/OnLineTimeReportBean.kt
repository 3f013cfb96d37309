package com.dalsalor.yiyuan.bean.collect

/** Time (ms) spent in a group chat not yet reported. */
class OnLineTimeReportBean(
    var tid: String? = null,
    var onlineTime: Long = 0L
)
