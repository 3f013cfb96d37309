package com.dalsalor.yiyuan.bean.welfare2

import com.dalsalor.yiyuan.enums.WelfarePayType

/** The awards' title row; label is the welfare pay type it is shown for. */
data class WelfareDetailAwardTitleBean(
    var label: Int = 0
) {
    val payType: WelfarePayType get() = WelfarePayType.fromType(label)
}
