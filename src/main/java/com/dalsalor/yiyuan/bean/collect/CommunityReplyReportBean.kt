/*
 * Holds a share type and a comment id, both strings that default to empty.
 */
package com.dalsalor.yiyuan.bean.collect

data class CommunityReplyReportBean(
    var shareType: String = "",
    var commentId: String = ""
)
