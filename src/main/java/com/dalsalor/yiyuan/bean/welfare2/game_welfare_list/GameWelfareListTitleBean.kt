package com.dalsalor.yiyuan.bean.welfare2.game_welfare_list

/** The title row placed before each welfare type's group in the game welfare list. */
data class GameWelfareListTitleBean(val welfareType: String)
