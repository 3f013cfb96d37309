package com.dalsalor.yiyuan.bean.chart

data class MoreOperationBean(
    var emojiCommonLabel: String = "",
    var showRevoke: Boolean = false,
    var showShutUp: Boolean = false,
    var showKitIcon: Boolean = false
)
