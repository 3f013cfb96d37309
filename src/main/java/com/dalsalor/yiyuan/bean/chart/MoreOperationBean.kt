package com.dalsalor.yiyuan.bean.chart

data class MoreOperationBean(
    var showRevoke: Boolean = false,
    var showShutUp: Boolean = false,
    var showKitIcon: Boolean = false,
    var emojiCommonId: String = "",
    var emojiCommonLabel: String = ""
)
