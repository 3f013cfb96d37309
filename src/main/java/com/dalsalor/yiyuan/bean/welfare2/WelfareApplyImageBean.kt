package com.dalsalor.yiyuan.bean.welfare2

data class WelfareApplyImageBean(
    var url: String = "",
    var status: String = ""
)
