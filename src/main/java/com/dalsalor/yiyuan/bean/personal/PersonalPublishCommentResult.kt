package com.dalsalor.yiyuan.bean.personal

data class PersonalPublishCommentResult(
    var picList: List<Any> = emptyList(),
    var publishType: Int = 0,
    var comment: String = "",
    var os: String = "",
    var gameId: String = "",
    var commentId: String = "",
    var gameName: String = "",
    var gameOs: String = ""
)
