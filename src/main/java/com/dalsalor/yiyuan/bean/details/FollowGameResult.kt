/*
 * Result of a follow-game request: status code, integer data and message.
 */
package com.dalsalor.yiyuan.bean.details

data class FollowGameResult(
    var code: Int,
    var data: Int,
    var message: String
)
