package com.dalsalor.yiyuan.bean.details

/**
 * Both fields default to zero, allowing construction with no arguments.
 */
data class GameCommentCollectBean(
    var collectTotal: Int = 0,
    var articleId: Int = 0
)
