/*
 * One toolbox entry: its title, its link and whether it is a cloud game.
 */
package com.dalsalor.yiyuan.bean.details

data class GameToolBoxData(
    var title: String = "",
    var isCloudGame: Boolean = false,
    var jumpUrl: String = ""
)
