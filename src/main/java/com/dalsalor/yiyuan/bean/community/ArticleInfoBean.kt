package com.dalsalor.yiyuan.bean.community

data class ArticleInfoBean(
    var g: String = "",
    var actShowSpot: String = "",
    var circleId: String = "",
    var circleTipType: Int = 0,
    var circleName: String = "",
    var circleDesc: String = "",
    var isReport: Boolean = false,
    var articleId: String = "",
    var communityVote: CommunityVoteBean? = null,
    var picLists: String = "",
    var communityId: String = "",
    var gameId: String = "",
    var publishType: Int = 0,
    var showContentStr: Boolean = false,
    var title: String = "",
    var memberIdentityList: List<Any> = emptyList(),
    var author: Author? = null,
    var userMedalDetailList: List<Any> = emptyList(),
    var circleTid: String = "",
    var releaseFlag: Int = 0,
    var likeCountStr: String = "",
    var replayCountStr: String = "",
    var praiseSelf: Int = 0,
    var communityName: String = "",
    var moduleId: String = "",
    var commentId: String = ""
) {
    data class CommunityVoteBean(
        var multipleChoice: String = ""
    )
}
