package com.dalsalor.yiyuan.bean.splash

data class ADData(
    var title: String = ""
)
