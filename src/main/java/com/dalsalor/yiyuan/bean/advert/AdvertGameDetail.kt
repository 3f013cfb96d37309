/*
 * Mutable record of one game's id, name, icon, prefix, mini-game fields and h5 link; all default
 * to zero or empty.
 */
package com.dalsalor.yiyuan.bean.advert

data class AdvertGameDetail(
    var gameId: Int = 0,
    var gameName: String = "",
    var gameIcon: String = "",
    var gameNamePrefix: String = "",
    var miniGame: Int = 0,
    var h5url: String = "",
    var miniGameAppid: String = "",
    var gameScreens: Int = 0
)
