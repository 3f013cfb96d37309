package com.dalsalor.yiyuan.bean.advert

data class AdvertGameDetail(
    var gameId: String = "",
    var gameName: String = "",
    var gameIcon: String = "",
    var gameNamePrefix: String = "",
    var miniGame: Int = 0,
    var h5url: String = ""
)
