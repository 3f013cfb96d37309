package com.dalsalor.yiyuan.bean.userinfo

/** A chat bubble the user may wear; status 0 = not worn, else worn. */
data class UserBubbleBean(
    var bubbleUrl: String = "",
    var bubbleFontColor: String = "",
    var bubbleId: Int = 0,
    var bubbleName: String = "",
    var bubbleDesc: String = "",
    var expireTime: String = "",
    var status: Int = 0
)
