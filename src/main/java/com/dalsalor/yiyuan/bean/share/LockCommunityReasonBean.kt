package com.dalsalor.yiyuan.bean.share

/**
 * A choice in the manager's confirm dialog: a lock reason (community/getLockCommunityCommentReason)
 * or a module a post may be moved to within its circle.
 */
data class LockCommunityReasonBean(
    var type: Int = 0,
    var reason: String = "",
    var communityModuleId: String = "",
    var showStatus: Boolean = false,
    var moduleType: Int = 0
)
