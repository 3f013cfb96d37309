package com.dalsalor.yiyuan.bean.personal

/** One of a profile's game evaluations, with its pictures as a comma-separated list. */
data class PersonalPublishCommentResult(
    var picList: String = "",
    var publishType: Int = 0,
    var comment: String = "",
    var os: String = "",
    var gameId: Int = 0,
    var commentId: Int = 0,
    var gameName: String = "",
    var gameOs: String = ""
)
