package com.dalsalor.yiyuan.bean.welfare2.game_welfare_list

/** A top tab of the game welfare list: one welfare type, selected or not. */
data class GameWelfareListTab(
    val type: String,
    val isSelected: Boolean = false
)
