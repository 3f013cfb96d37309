package com.dalsalor.yiyuan.bean.main

data class GameTagListBean(
    var type: String = "",
    var icon: String = ""
)
