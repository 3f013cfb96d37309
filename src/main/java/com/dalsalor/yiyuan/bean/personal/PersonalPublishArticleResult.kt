package com.dalsalor.yiyuan.bean.personal

import com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean

/** The positional order below is the one the collect row fills it in (PersonalCommunityViewHolder). */
data class PersonalPublishArticleResult(
    var gameId: String = "",
    var userIcon: String = "",
    var openid: String = "",
    var title: String = "",
    var likeCount: Int = 0,
    var gameName: String = "",
    var createTime: Long = 0L,
    var nickName: String = "",
    var replayCount: Int = 0,
    var commentId: String = "",
    var content: String = "",
    var fullComment: String = "",
    var communityName: String = "",
    var communityId: String = "",
    var publishTime: Long = 0L,
    var cover: String = "",
    var showComment: String = "",
    var picLists: MutableList<String> = mutableListOf(),
    var circleTid: String = "",
    var circleId: String = "",
    var circleName: String = "",
    var memberIdentityList: ArrayList<Any> = arrayListOf(),
    var viewNum: Int = 0,
    var isVote: Int = 0,
    var communityVote: VoteInfoBean? = null,
    var viewNumStr: String = "",
    var likeCountStr: String = "",
    var replayCountStr: String = "",
    var isCollect: Int = 0,
    var publishType: Int = 0
)
