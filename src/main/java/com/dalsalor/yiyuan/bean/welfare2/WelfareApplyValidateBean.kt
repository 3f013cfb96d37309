package com.dalsalor.yiyuan.bean.welfare2

/** The answer to validateWelfareApply: whether (and where) it was applied already, or why not. */
data class WelfareApplyValidateBean(
    var applyMsg: String = "",
    var applyResultId: Int = 0,
    var haveApplied: Boolean = false,
    var todayApplied: Boolean = false
)
