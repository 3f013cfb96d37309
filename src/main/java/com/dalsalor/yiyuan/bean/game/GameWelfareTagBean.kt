package com.dalsalor.yiyuan.bean.game

/**
 * 游戏福利标签的实体类
 */
data class GameWelfareTagBean(
    var wordColor: String = "",
    var icon: String = "",
    var backgroundicon: String = "",
    var name: String = ""
)
