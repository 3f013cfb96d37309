package com.dalsalor.yiyuan.bean.main

data class NewGameListTagBean(
    var tagId: String = ""
)
