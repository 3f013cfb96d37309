package com.dalsalor.yiyuan.bean

//订阅效果
data class SubscribeGameResultBean(
    var gameId:Int = 0,//游戏id
    var reserve:Int = 0,//是否收藏(1:是；0：否）
    var position:Int = 0
)
