package com.dalsalor.yiyuan.bean.welfare2

/** The awards' title row; label is the welfare pay type it is shown for. */
data class WelfareDetailAwardTitleBean(
    var label: Int = 0,
    var payType: Int = 0
)
