package com.dalsalor.yiyuan.bean.main

data class CheckVerBean(
    var data: String = "",
    var code: Int = 0,
    var message: String = ""
)
