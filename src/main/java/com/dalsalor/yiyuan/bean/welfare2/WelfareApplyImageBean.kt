package com.dalsalor.yiyuan.bean.welfare2

data class WelfareApplyImageBean(
    var status: String = "",
    var url: String = ""
)
