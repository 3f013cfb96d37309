package com.dalsalor.yiyuan.bean.welfare2

/** A text row of the detail. */
data class WelfareDetailContentBean(var text: String = "")
