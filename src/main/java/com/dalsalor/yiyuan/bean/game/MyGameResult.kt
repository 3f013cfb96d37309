package com.dalsalor.yiyuan.bean.game

data class MyGameResult(
    var gameIcon: String = "",
    var gameNamePrefix: String = "",
    var gameNameSuffix: String = "",
    var h5Game: Int = 0,
    var miniGame: Int = 0
) {
    /** The H5 tag replaces the download button for H5 and mini games. */
    fun canShowH5BT(): Boolean = h5Game == 1 || miniGame == 1
}
