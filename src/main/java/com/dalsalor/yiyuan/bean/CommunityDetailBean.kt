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
    var likeCountStr: Int = 0,
    var author: Author? = null,
    var memberIdentityList: List<Any> = emptyList(),
    var focusStatus: Int? = 0,
    var gameCollectState: Int = 0,
    var gameCollectNum: Int = 0,
    var modelList: List<ContentModel> = emptyList(),
    var type: Int = 0,
    var likeShow: Long = 0,
    var likeShowStr: String = ""
) {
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
