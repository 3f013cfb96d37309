package com.dalsalor.yiyuan.bean.welfare2.apply

/** One award of a rebate tier and its rebate points; isOdd and isLast are set for display. */
data class WelfareApplyRebateAwardBean(
    val awardName: String = "",
    val rebatePoint: String = "",
    val isOdd: Boolean = false,
    val isLast: Boolean = false
)
