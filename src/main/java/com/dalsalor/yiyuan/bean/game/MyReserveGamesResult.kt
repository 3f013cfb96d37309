/*
 * Describes one game the user reserved. gameScreens is an Int here, but it is a String in
 * HomeReserveGame and MyGameResult.
 */
package com.dalsalor.yiyuan.bean.game

data class MyReserveGamesResult(
    var gameDownUrl: String = "",
    var gameId: Int = 0,
    var gameIcon: String = "",
    var gameName: String = "",
    var onlineStatus: Int = 0,
    var miniGame: Int = 0,
    var h5url: String = "",
    var tagList: ArrayList<Any> = arrayListOf(),
    var gameOs: String = "",
    var miniGameAppid: String = "",
    var gameScreens: Int = 0
)
