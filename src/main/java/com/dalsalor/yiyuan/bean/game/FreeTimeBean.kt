package com.dalsalor.yiyuan.bean.game

/**
 * 0元试玩
 */
data class FreeTimeBean(
    var haveFree: Int = 0,//是否有0元试玩
    var hourTime: String = "",//获得时长文案
    var hourDesc: String = ""//0元试玩描述
)
