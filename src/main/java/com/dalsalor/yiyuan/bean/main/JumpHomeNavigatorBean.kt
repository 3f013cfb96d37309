package com.dalsalor.yiyuan.bean.main

data class JumpHomeNavigatorBean(
    var selectEventSub: String = ""
)
