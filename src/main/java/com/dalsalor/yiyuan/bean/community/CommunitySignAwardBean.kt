/*
 * One sign-in award: its name, its icon and a getGiftVo string.
 */
package com.dalsalor.yiyuan.bean.community

data class CommunitySignAwardBean(
    var getGiftVo: String = "",
    var awardIcon: String = "",
    var awardName: String = ""
)
