package com.dalsalor.yiyuan.bean.welfare2.apply

/** A tip under the submit button in the given colour. */
data class WelfareApplyApplyTipsBean(
    val tips: String,
    val color: Int
)
