package com.dalsalor.yiyuan.bean.community

data class CommunityStatusBean(
    var articleId: String = "",
    var author: Author? = null,
    var mute: String = "",
    var allMute: Boolean = false
)
