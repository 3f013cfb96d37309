package com.dalsalor.yiyuan.bean.chart

data class MoreOperationBean(
    var emojiCommonLabel: String = "",
    var showRevoke: Boolean = false,
    var showShutUp: Boolean = false,
    var showKitIcon: Boolean = false,
    var isNormalGroup: Boolean = false,
    var isManager: Boolean = false,
    var showReport: Boolean = false,
    var addImgLib: Boolean = false,
    var showCopy: Boolean = false,
    var showReplay: Boolean = false,
    var isMyMessage: Boolean = false
) {
    /** The label of the mention item of the menu. */
    fun showUtAction(): String = "@TA"
}
