/*
 * The sign state in a sign-in result: the sign, leak and rich day counts, the rich-day awards, the
 * sign id and nowTime.
 */
package com.dalsalor.yiyuan.bean.community

data class CommunitySignInfoBean(
    var nowTime: Long = 0L,
    var signDayNum: String = "",
    var leakDayNum: Int = 0,
    var richDayNum: Int = 0,
    var richAwardList: List<CommunitySignAwardBean> = emptyList(),
    var signId: String = ""
)
