package com.dalsalor.yiyuan.bean.welfare2.game_welfare_list

data class GameWelfareListTab(
    var index: String = ""
)
