/*
 * A recommended game as ClassifyCollection.gameGameList holds it and
 * ClassifyGameClickListener.discuss receives it. It carries identity and icon, install data
 * (download URL, package, md5), reservation flags, score and tags, and the H5 or mini-game entry.
 * Unlike DiscoverGameBean, gameOs is a String, gameScreens an Int, and the score is gameScore.
 */
package com.dalsalor.yiyuan.bean.classifyGame

import com.dalsalor.yiyuan.bean.main.GameTagListBean

data class GameInfoBean(
    var gameName: String = "",
    var gameId: Int = 0,
    var downloadUrl: String = "",
    var gameIcon: String = "",
    var packageType: Int = 0,
    var packageName: String = "",
    var md5code: String = "",
    var status: Int = 0,
    var reserve: Int = 0,
    var reserveStatus: Int = 0,
    var gameNamePrefix: String = "",
    var gameNameSuffix: String = "",
    var gameScore: String = "",
    var tagList: List<String> = emptyList(),
    var openServerTimeStr: String = "",
    var hotIcon: String = "",
    var gameOs: String = "",
    var gameTagList: List<GameTagListBean> = emptyList(),
    var horn: String = "",
    var hornColour: String = "",
    var h5Game: Int = 0,
    var miniGame: Int = 0,
    var h5url: String = "",
    var miniGameAppid: String = "",
    var gameScreens: Int = 0
)
