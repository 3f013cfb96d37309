/*
 * Collect counts and collect state for a game comment; businessId and gameId may be null.
 */
package com.dalsalor.yiyuan.bean.details

data class GameCommentCollectBean(
    var collectTotal: Int = 0,
    var articleId: Int = 0,
    var businessId: Long? = null,
    var gameId: Long? = null,
    var gameCollectState: Int = 0,
    var gameCollectNum: Int = 0
)
