package com.dalsalor.yiyuan.bean.personal

data class PersonalPublishArticleResult(
    var picLists: String = "",
    var publishType: Int = 0,
    var isVote: Int = 0,
    var communityVote: String = "",
    var title: String = "",
    var commentId: String = "",
    var communityId: String = "",
    var communityName: String = "",
    var gameId: String = "",
    var circleId: String = "",
    var circleTid: String = "",
    var circleName: String = "",
    var showComment: String = ""
)
