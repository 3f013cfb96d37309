package com.dalsalor.yiyuan.bean.main

data class GameTagListBean(
    var type: Boolean = false,
    var icon: String = ""
)
