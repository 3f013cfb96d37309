package com.dalsalor.yiyuan.bean.main

data class SingleSpreadGameBean(
    var packageType: Int = 0,
    var gameId: String = "",
    var gameName: String = "",
    var downloadUrl: String = "",
    var gameTagList: List<GameTagListBean> = emptyList()
)
