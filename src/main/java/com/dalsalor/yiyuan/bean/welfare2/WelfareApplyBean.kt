package com.dalsalor.yiyuan.bean.welfare2

/** The answer to submitAssistanceWelfareApply: the work order's record and the activity model it is filed under. */
data class WelfareApplyBean(
    var orderId: String = "",
    var modelId: String = ""
)
