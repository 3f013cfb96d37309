package com.dalsalor.yiyuan.bean.community

import android.graphics.drawable.Drawable
import com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.yiyuan.R

/** The positional order below is the one the collect row fills it in (PersonalCommunityViewHolder). */
data class ArticleInfoBean(
    var auditStatus: Int = 0,
    var articleId: String = "",
    var author: Author? = null,
    var circleId: String = "",
    var circleName: String = "",
    var commentStatus: Int = 0,
    var communityId: String = "",
    var communityName: String = "",
    var communityVote: VoteInfoBean? = null,
    var content: String = "",
    var fullComment: String = "",
    var createTime: Long = 0L,
    var gameId: String = "",
    var gameName: String = "",
    var gameOs: Int = 0,
    var goodFlag: Int = 0,
    var headImg: String = "",
    var isVote: Int = 0,
    var likeCountStr: String = "",
    var memberIdentityList: ArrayList<Any> = arrayListOf(),
    var moduleId: String = "",
    var moduleName: String = "",
    var objId: String = "",
    var oneself: Int = 0,
    var picList: String = "",
    var praiseSelf: Int = 0,
    var relaCommentId: String = "",
    var relaReplyCommentId: String = "",
    var releaseFlag: Int = 0,
    var replayCountStr: String = "",
    var replyTotal: Int = 0,
    var showGame: Int = 0,
    var status: Int = 0,
    var title: String = "",
    var type: Int = 0,
    var viewNum: Int = 0,
    var viewNumStr: String = "",
    var circleTid: String = "",
    var userMedalDetailList: ArrayList<UserMedal> = arrayListOf(),
    var publishType: Int = 0,
    /** Set once the article's exposure has been reported; local only, never sent by the server. */
    @Transient
    private var reported: Boolean = false,
    var g: String = "",
    var picLists: String = "",
    var showContentStr: String = ""
) {
    fun isReport(): Boolean = reported

    fun setReport(report: Boolean) {
        reported = report
    }

    /** An article carries a vote when its vote has options to choose from. */
    fun hasVote(): Boolean = communityVote?.voteOptions?.isNotEmpty() == true

    fun hasMedal(): Boolean = userMedalDetailList.isNotEmpty()

    /** The corner mark of a released post: 2 marks it hot, any other flag new (the list shows it when releaseFlag != 0). */
    fun getTopMarkImg(): Drawable? = ResExpFun.getDrawable(
        if (releaseFlag == 2) R.drawable.bg_community_hot_comment_horn else R.drawable.bg_community_top_horn
    )

    /** The "choiceness" label shows on posts marked good. */
    fun showChoiceNess(): Boolean = goodFlag != 0

    /** The good-post mark (shown when goodFlag != 0). */
    fun showGoodFlagImg(): Drawable? = ResExpFun.getDrawable(R.drawable.bg_community_essence_horn)

    data class CommunityVoteBean(
        var multipleChoice: String = ""
    )
}
