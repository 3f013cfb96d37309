package com.dalsalor.yiyuan.bean.community

data class ArticleInfoBean(
    var g: String = "",
    var articleId: String = "",
    var communityVote: CommunityVoteBean? = null,
    var picLists: String = "",
    var communityId: String = "",
    var gameId: String = "",
    var circleId: String = "",
    var publishType: Int = 0,
    var showContentStr: String = "",
    var title: String = "",
    var memberIdentityList: ArrayList<Any> = arrayListOf(),
    var author: Author? = null,
    var userMedalDetailList: ArrayList<Any> = arrayListOf(),
    var circleTid: String = "",
    var releaseFlag: Int = 0,
    var likeCountStr: String = "",
    var replayCountStr: String = "",
    var praiseSelf: Int = 0,
    var communityName: String = "",
    var moduleId: String = ""
) {
    data class CommunityVoteBean(
        var multipleChoice: String = ""
    )
}
