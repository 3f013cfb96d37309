/*
 * Holds the pinned and recommended community lists, both defaulting to empty.
 */
package com.dalsalor.yiyuan.bean.community

data class ForumCommunityBean(
    //置顶圈子列表
    var topList: List<TopCommunityBean> = emptyList(),
    //推荐圈子列表
    var recommendList: List<TopCommunityBean> = emptyList()
)
