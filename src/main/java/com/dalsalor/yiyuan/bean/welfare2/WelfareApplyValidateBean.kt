package com.dalsalor.yiyuan.bean.welfare2

data class WelfareApplyValidateBean(
    var applyMsg: String = "",
    var applyResultId: String = ""
)
