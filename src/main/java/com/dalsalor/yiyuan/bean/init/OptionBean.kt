package com.dalsalor.yiyuan.bean.init

data class OptionBean(
    var type: Boolean = false,
    var jumpUrl: String = ""
)
