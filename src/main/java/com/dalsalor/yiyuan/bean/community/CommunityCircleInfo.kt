package com.dalsalor.yiyuan.bean.community

data class CommunityCircleInfo(
    var actShowSpot: String = "",
    var circleId: String = "",
    var circleTipType: Int = 0,
    var circleName: String = "",
    var circleDesc: String = "",
    var isReport: Boolean = false
)
