package com.dalsalor.yiyuan.bean.details

/**
 * What a posted comment, post or reply answers (comment/addorupdatecomment,
 * community/addorupdatecommunity): its id, how the app should go on ([enterType]) and, for a new
 * post, the link to it ([articleUrl]).
 */
data class CommentIdBean(
    var commentId: String = "",
    var enterType: Int = 0,
    var articleUrl: String? = null
)
