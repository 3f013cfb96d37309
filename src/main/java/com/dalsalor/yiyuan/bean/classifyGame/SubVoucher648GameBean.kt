package com.dalsalor.yiyuan.bean.classifyGame

import com.dalsalor.yiyuan.bean.main.GameTagListBean

/** A game on the 648-voucher discover card, as the card's page answers it. */
data class SubVoucher648GameBean(
    var gameTagList: List<GameTagListBean> = emptyList(),
    var tagList: ArrayList<String> = arrayListOf(),
    var gameOs: Int = 0,
    var gameId: Int = 0,
    var gameName: String = "",
    var gameIcon: String = "",
    var score: String = "",
    var playersNum: String = "",
    var status: Int = 0,
    var cloudGame: Int = 0,
    var gameNamePrefix: String = "",
    var gameNameSuffix: String = "",
    var downloadUrl: String = "",
    var gameScreens: String = "",
    var h5url: String = "",
    var h5Game: Int = 0,
    var miniGame: Int = 0,
    var miniGameAppid: String = "",
    var packageName: String = "",
    var md5code: String = "",
    var reserve: Int = 0,
    var reserveStatus: Int = 0,
    var serviceTime: Long = 0L
)
