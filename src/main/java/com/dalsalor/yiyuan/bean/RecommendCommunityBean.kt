/*
 * Holds a recommended community's nullable fields and mutable focus status, exposed as two derived
 * flags.
 */
package com.dalsalor.yiyuan.bean

/**
 * 推荐列表-推荐社区bean
 */
data class RecommendCommunityBean(
    val communityId: Int?,
    val communityName: String?,
    val communityLogo: String?,
    val hotNum: String?,
    val inPlaying: Int?, //社区动态是否在进行中（1：是）
    val commentNum: String?,
    val gameId: Int?,
    val circleTid: String?,
    val circleId: String?,
    var focusStatus: Int?
) {
    /**
     * Null or any value but 1 gives false.
     */
    val inPlayingBoolean: Boolean get() = inPlaying == 1

    val isFocused: Boolean get() = focusStatus == 1
}
