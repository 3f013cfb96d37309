package com.dalsalor.yiyuan.bean.details

import com.dalsalor.yiyuan.bean.main.GameTagListBean

data class GameImageCardListBean(
    var getCardType: Int = 0,
    var gameId: String = "",
    var gameName: String = "",
    var gameOs: String = "",
    var gameTagShow: String = "",
    var title: String = "",
    var gameTagList: ArrayList<GameTagListBean> = arrayListOf(),
    var gameScore: String = "",
    var gameNamePrefix: String = "",
    var playersNum: Int = 0,
    var tagList: ArrayList<Any> = arrayListOf(),
    var gameNameSuffix: String = "",
    var choicenessTagIcon: String = "",
    var cardImg: String = "",
    var cardVideoImg: String = "",
    var cardVideo: String = ""
)
