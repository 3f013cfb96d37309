package com.dalsalor.yiyuan.bean.init

data class OptionBean(
    var type: String = "",
    var jumpUrl: String = ""
)
