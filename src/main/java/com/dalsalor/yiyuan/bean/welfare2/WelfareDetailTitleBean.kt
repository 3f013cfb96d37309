package com.dalsalor.yiyuan.bean.welfare2

/** A section title row of the detail. */
data class WelfareDetailTitleBean(var text: String = "")
