/*
 * Holds a recommended user's nullable profile, empty-by-default title and medal lists, and mutable
 * focus status.
 */
package com.dalsalor.yiyuan.bean

import com.dalsalor.yiyuan.bean.community.UserMedal
import com.dalsalor.yiyuan.bean.userinfo.UserTitleBean

/**
 * 推荐列表-推荐用户bean
 */
data class RecommendUserBean(
    val userId: String?,
    val username: String?,
    val headImg: String?,
    val frameImg: String?,
    val nickName: String?,
    val fansCount: String?,
    val membersDesc: String?,
    val openid: String?,
    var focusStatus: Int?,
    val memberIdentityList: List<UserTitleBean> = emptyList(),
    val userMedalDetailList: List<UserMedal> = emptyList(),
) {
    /**
     * Reads focusStatus each time, so updates show at once; null gives false.
     */
    val isFocused: Boolean get() = focusStatus == 1
}
