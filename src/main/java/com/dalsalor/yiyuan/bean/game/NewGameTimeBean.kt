/*
 * Holds one time heading of the new-game list: its time text, top flag and divider flag.
 */
package com.dalsalor.yiyuan.bean.game

data class NewGameTimeBean(
    var upTimeStr: String = "",
    var isTop: Int = 0,
    var showGameSortDivider: Boolean = false
)
