package com.dalsalor.yiyuan.bean.category

data class CategoryGameBean(
    var gameTagList: List<GameTagBean> = emptyList(),
    var tagList: List<Any> = emptyList(),
    var gameOs: String = "",
    var gameId: String = "",
    var playersNum: Int = 0,
    var status: Boolean = false,
    var downloadUrl: String = "",
    var miniGameAppid: String = "",
    var serviceTime: Long = 0L,
    var recommendReason: String = "",
    var gameName: String = "",
    var dataList: List<Any> = emptyList(),
    var gameNamePrefix: String = "",
    var gameNameSuffix: String = "",
    var reserve: String = "",
    var reserveStatus: Int = 0,
    var miniGame: Int = 0,
    var iconUrl: String = "",
    var h5url: String = "",
    var gameScreens: String = "",
    var secondName: String = "",
    var gameMixServer: String = ""
)
