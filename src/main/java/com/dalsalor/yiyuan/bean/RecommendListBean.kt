package com.dalsalor.yiyuan.bean

/**
 * 推荐列表bean
 */
data class RecommendListBean(
    val communityList: List<RecommendCommunityBean> = emptyList(),
    val userList: List<RecommendUserBean> = emptyList(),
)
