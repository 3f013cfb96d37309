/*
 * Holds a ranking summary: a list of head image strings and the rewarding user count.
 */
package com.dalsalor.yiyuan.bean

data class RewardRankingSimpleInfoBean(
    val limitHeadImgList: List<String> = emptyList(),
    val rewardUserCount: Int?,
)
