package com.dalsalor.yiyuan.bean.community

data class CommunitySignInfoBean(
    var nowTime: Long = 0L,
    var signDayNum: Int = 0,
    var leakDayNum: Int = 0,
    var richDayNum: Int = 0,
    var richAwardList: List<Any> = emptyList(),
    var signId: String = ""
)
