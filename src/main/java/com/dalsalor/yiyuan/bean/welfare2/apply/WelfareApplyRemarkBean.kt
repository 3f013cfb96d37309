package com.dalsalor.yiyuan.bean.welfare2.apply

/** The remark input with what was typed. */
data class WelfareApplyRemarkBean(
    val remark: String
)
