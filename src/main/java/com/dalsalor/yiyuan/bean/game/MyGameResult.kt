package com.dalsalor.yiyuan.bean.game

data class MyGameResult(
    var gameIcon: String = "",
    var gameNamePrefix: String = "",
    var gameNameSuffix: String = "",
    var h5Game: Int = 0,
    var miniGame: Int = 0,
    var gameId: Int = 0,
    var gameName: String = "",
    var downloadUrl: String = "",
    var packageName: String = "",
    var h5url: String = "",
    var miniGameAppid: String = "",
    var gameScreens: String = "",
    var md5code: String = ""
) {
    /** The H5 tag replaces the download button for H5 and mini games. */
    fun canShowH5BT(): Boolean = h5Game == 1 || miniGame == 1
}
