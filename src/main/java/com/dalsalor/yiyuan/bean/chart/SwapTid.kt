package com.dalsalor.yiyuan.bean.chart

/** yunXinImApp/swapTid: the group tid of a game's circle */
data class SwapTid(
    var tid: String = ""
)
