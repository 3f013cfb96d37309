package com.dalsalor.yiyuan.bean.community

/**
 * A reply to a post, or a reply within a reply thread (community/getcommentreplynestlist).
 * [articleId] is the reply's own id; [relaArticleId] the post it answers; [isRoot] true for a
 * first-level reply, whose [replyVoList] holds the first replies under it and [replayCountStr]
 * their number. Like state: [praiseSelf] (1 = liked by me), [likeNum] / [likeCountStr].
 */
data class CommunityDetailReplyBean(
    var articleId: Long = 0L,
    var replyId: Long = 0L,
    var relaArticleId: Long = 0L,
    var relaReplyArticleId: String? = "",
    var replyNickname: String? = "",
    var author: Author? = null,
    var content: String? = "",
    var showContentStr: String? = "",
    var createTime: Long = 0L,
    var mute: Boolean = false,
    var replayCountStr: String = "",
    var replyNum: Int = 0,
    var picList: List<String> = emptyList(),
    var praiseSelf: Int = 0,
    var likeNum: Int = 0,
    var likeCountStr: String = "",
    var type: Int = 0,
    var likeShow: Int = 0,
    var likeShowStr: String = "",
    var isDelete: Boolean = false,
    var isRoot: Boolean = false,
    var highlightBg: Boolean = false,
    var showBoldText: Boolean = false,
    var rewardCoinValue: Int = 0,
    var memberIdentityList: List<Any> = emptyList(),
    var replyVoList: List<CommunityDetailReplyVoBean> = emptyList(),
    var modelList: List<CommunityDetailReplyModel> = emptyList()
) {
    /** Which operation last handed this reply on (e.g. "delCallBack"); local only, not from the server. */
    @Transient
    var mTag: String? = null

    /** A nested reply shown under this one. */
    data class CommunityDetailReplyModel(
        var type: Int = 0,
        var data: CommunityDetailReplyBean? = null
    )
}
