/*
 * A welfare activity entry: its type, name, id and link, and optionally the id and images of a
 * community comment.
 */
package com.dalsalor.yiyuan.bean.details

data class GameWelfareCommunityBean(
    var activityType: Int = 0,
    var communityComment: CommunityCommentBean? = null,
    var linkType: Int = 0,
    var linkUrl: String = "",
    var activityName: String = "",
    var id: String = ""
) {
    data class CommunityCommentBean(
        var commentId: String = "",
        var imgList: List<String> = emptyList()
    )
}
