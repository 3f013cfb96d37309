package com.dalsalor.yiyuan.bean.details

data class GameImageCardListBean(
    var getCardType: Int = 0,
    var gameId: String = "",
    var gameName: String = "",
    var gameOs: String = "",
    var gameTagShow: String = "",
    var title: String = "",
    var gameTagList: List<Any> = emptyList(),
    var gameScore: String = "",
    var gameNamePrefix: String = "",
    var playersNum: Int = 0,
    var tagList: List<Any> = emptyList(),
    var gameNameSuffix: String = "",
    var choicenessTagIcon: String = ""
)
