package com.dalsalor.yiyuan.bean.main

class RankTagBean {
    data class DataList(
        var name: String = "",
        var id: String = "",
        var gameTagId: String = ""
    )
}
