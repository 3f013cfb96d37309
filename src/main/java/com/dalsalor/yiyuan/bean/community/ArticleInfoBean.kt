package com.dalsalor.yiyuan.bean.community

import com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean

data class ArticleInfoBean(
    var g: String = "",
    var articleId: String = "",
    var communityVote: VoteInfoBean? = null,
    var picLists: String = "",
    var communityId: String = "",
    var gameId: String = "",
    var circleId: String = "",
    var publishType: Int = 0,
    var showContentStr: String = "",
    var title: String = "",
    var memberIdentityList: ArrayList<Any> = arrayListOf(),
    var author: Author? = null,
    var userMedalDetailList: ArrayList<UserMedal> = arrayListOf(),
    var circleTid: String = "",
    var releaseFlag: Int = 0,
    var likeCountStr: String = "",
    var replayCountStr: String = "",
    var praiseSelf: Int = 0,
    var communityName: String = "",
    var moduleId: String = "",
    var viewNumStr: String = ""
) {
    /** Set once the article's exposure has been reported; local only, never sent by the server. */
    @Transient
    private var reported: Boolean = false

    fun isReport(): Boolean = reported

    fun setReport(report: Boolean) {
        reported = report
    }

    /** An article carries a vote when its vote has options to choose from. */
    fun hasVote(): Boolean = communityVote?.voteOptions?.isNotEmpty() == true

    fun hasMedal(): Boolean = userMedalDetailList.isNotEmpty()

    data class CommunityVoteBean(
        var multipleChoice: String = ""
    )
}
