package com.dalsalor.yiyuan.bean.welfare

import java.math.BigDecimal

data class ChoiceAwardBean(
    var welfareContentId: String = "",
    var parentId: Int = 0,
    var awardName: String = "",
    var rebatePoint: String = "",
    var selectedCount: Int = 0,
    /** How many of this prize may be chosen at most. */
    var selectLimit: Int = 0,
    var awardId: String = ""
) {
    /** The rebate points the chosen count of this prize takes: its points times the count. */
    val selectedRebatePoint: BigDecimal
        get() = (rebatePoint.toBigDecimalOrNull() ?: BigDecimal.ZERO) * BigDecimal(selectedCount)
}
