package com.dalsalor.yiyuan.bean.share

/**
 * The signed-in user's management rights in a circle: authCodes are the actions allowed (1 = mute,
 * 4, 5, 7, 8, 9, 10 the post actions of the share sheet); managerType the kind of manager.
 */
data class CommunityManagerBean(
    var authCodes: List<Int> = emptyList(),
    var manager: Boolean = false,
    var managerType: Int = 0
)
