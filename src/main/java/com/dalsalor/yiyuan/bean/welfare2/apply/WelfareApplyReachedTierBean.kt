package com.dalsalor.yiyuan.bean.welfare2.apply

/**
 * One tier of a welfare's content as the recharge check answers it: its threshold and award, the
 * title input a custom-title tier asks for, and its rebate awards. isOdd and isLast are set for
 * display (alternate row shade, last row).
 */
data class WelfareApplyReachedTierBean(
    val contentId: Int = 0,
    val contentName: String = "",
    val chargeLimit: String = "",
    val award: String = "",
    val isCustomTitleActivity: Boolean = false,
    val extraName: String = "",
    val extraContent: String = "",
    val activityModelName: String = "",
    val activityModelTips: String = "",
    val activityModelTitleLimit: Int = 0,
    val rebateAwardList: List<WelfareApplyRebateAwardBean> = emptyList(),
    val isOdd: Boolean = false,
    val isLast: Boolean = false
)
