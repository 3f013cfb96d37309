/*
 * Mutable link from a game id to its package name, with an isInstalled flag that is false by
 * default.
 */
package com.dalsalor.yiyuan.bean.init

data class GamePackageName(
    var gameId:Int = 0,
    var packageName:String = "",
    var isInstalled: Boolean = false
)
