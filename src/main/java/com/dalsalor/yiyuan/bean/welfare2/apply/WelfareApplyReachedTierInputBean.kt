package com.dalsalor.yiyuan.bean.welfare2.apply

/**
 * The title a player writes for one reached tier (id is the tier's contentId): the tier's text, the
 * input's title, hint and limit, the "typed/limit" counter and what was typed.
 */
data class WelfareApplyReachedTierInputBean(
    val id: Int = 0,
    val tier: String = "",
    val inputTitle: String = "",
    val inputTips: String = "",
    val inputLimit: Int = 0,
    val inputLimitTips: String = "",
    val content: String = ""
)
