package com.dalsalor.yiyuan.bean.community

data class CommunityStatusBean(
    var mute: String = "",
    var allMute: Boolean = false
)
