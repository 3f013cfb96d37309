package com.dalsalor.yiyuan.bean

import com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean
import com.dalsalor.yiyuan.bean.community.Author

/**
 * A post as the detail page shows it (community/getcommunitydetail): ids, text, counts, the
 * reader's own like / collect / follow state, and [modelList], the content blocks (game cards and
 * the like) placed in the article.
 */
data class CommunityDetailBean(
    var articleId: Long? = null,
    var title: String? = "",
    var content: String? = "",
    var showContentStr: String? = "",
    var picLists: String? = "",
    var picListList: List<String>? = null,
    var communityVote: VoteInfoBean? = null,
    var communityId: Long? = null,
    var communityName: String? = "",
    var circleId: Long? = null,
    var moduleId: Long? = null,
    var gameId: Long? = null,
    var publishType: Int = 0,
    var releaseFlag: Int = 0,
    var createTime: Long = 0L,
    var collectStatus: Int = 0,
    var praiseSelf: Int = 0,
    var collectTotal: String = "",
    var replayCountStr: Int = 0,
    var likeCountStr: String = "",
    var author: Author? = null,
    var memberIdentityList: List<Any> = emptyList(),
    var focusStatus: Int? = 0,
    var gameCollectState: Int = 0,
    var gameCollectNum: Int = 0,
    var modelList: List<ContentModel> = emptyList(),
    var officialCommunity: Int? = 0,
    var lockStatus: Int? = 0,
    var goodFlag: Int? = 0,
    var oneself: Int? = 0,
    /** false when the post may not be shown to this reader (the empty view shows instead). */
    var isVisibleStatus: Boolean = true,
    /** true when the post was hidden by a manager. */
    var isHideStatus: Boolean = false
) {
    /** oneself 1 marks the reader as the author. */
    val isOneself: Boolean get() = oneself == 1

    /** One block of the article's content; [data] holds the game or post it shows. */
    data class ContentModel(
        var type: Int = 0,
        var data: ContentData? = null
    )

    data class ContentData(
        var articleId: Long? = null,
        var gameId: Long? = null,
        var gameCollectState: Int = 0,
        var gameCollectNum: Int = 0
    )
}
