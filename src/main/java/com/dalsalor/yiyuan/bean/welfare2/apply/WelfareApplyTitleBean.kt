package com.dalsalor.yiyuan.bean.welfare2.apply

/** A section title of the form. */
data class WelfareApplyTitleBean(
    val title: String
)
