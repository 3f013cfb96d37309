/*
 * Describes one community with its logo, live status, room and a selection flag.
 */
package com.dalsalor.yiyuan.bean.community

data class TopCommunityBean(
    val tid: String = "",
    val circleId: String = "",
    val gameId: Int = 0,
    //圈子id
    val communityId: Int = 0,
    //圈子名
    val communityName: String = "",
    //圈子头像
    val communityLogo: String = "",
    //正在开播
    val inPlaying: Int = 0,
    val roomId: Int = 0,
    private val imRoomType: Int = 0,
    //选中
    var hasSelected: Boolean = false,
) {
    /**
     * Callers read this instead of the private imRoomType: 0 maps to 1, and any other value, such
     * as 2, maps to 5.
     */
    val nimRoomType: Int
        get() = if (imRoomType == 0) 1 else 5
}
