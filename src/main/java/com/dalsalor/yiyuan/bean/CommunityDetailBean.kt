package com.dalsalor.yiyuan.bean

data class CommunityDetailBean(
    var collectStatus: Int = 0,
    var praiseSelf: Int = 0,
    var collectTotal: String = "",
    var replayCountStr: Int = 0,
    var likeCountStr: Int = 0,
    var author: AuthorBean? = null,
    var articleId: String = "",
    var memberIdentityList: List<Any> = emptyList(),
    var focusStatus: Int = 0,
    var gameId: String = "",
    var communityId: String = "",
    var moduleId: String = "",
    var circleId: String = ""
) {
    data class AuthorBean(
        var openid: String = "",
        var nickName: String = "",
        var userIcon: String = "",
        var frameImg: String = "",
        var userId: String = ""
    )
}
