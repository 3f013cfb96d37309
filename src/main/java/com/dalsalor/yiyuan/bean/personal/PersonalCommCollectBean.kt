package com.dalsalor.yiyuan.bean.personal

data class PersonalCommCollectBean(
    var title: String = "",
    var articleId: String = "",
    var isVote: Int = 0,
    var communityVote: String = "",
    var publishType: Int = 0,
    var communityId: String = "",
    var circleId: String = "",
    var communityName: String = "",
    var circleTid: String = "",
    var circleName: String = "",
    var gameName: String = "",
    var picList: String = "",
    var gameId: String = "",
    var headImg: String = "",
    var author: AuthorBean? = null,
    var likeCount: Int = 0,
    var createTime: Long = 0L,
    var replayCount: Int = 0,
    var content: String = "",
    var fullComment: String = ""
) {
    data class AuthorBean(
        var openid: String = "",
        var nickName: String = ""
    )
}
