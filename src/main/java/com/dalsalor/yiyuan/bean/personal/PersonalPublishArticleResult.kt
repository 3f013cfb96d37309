package com.dalsalor.yiyuan.bean.personal

import com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean

data class PersonalPublishArticleResult(
    var picLists: MutableList<String> = mutableListOf(),
    var publishType: Int = 0,
    var isVote: Int = 0,
    var communityVote: VoteInfoBean? = null,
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
