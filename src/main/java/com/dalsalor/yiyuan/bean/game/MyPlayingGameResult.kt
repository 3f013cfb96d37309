/*
 * Wraps the list of games the user is playing, each one a PlayingGameData.
 */
package com.dalsalor.yiyuan.bean.game

data class MyPlayingGameResult(
    var result: ArrayList<PlayingGameData> = arrayListOf()
)
