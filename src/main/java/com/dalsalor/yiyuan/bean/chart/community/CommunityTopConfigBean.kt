package com.dalsalor.yiyuan.bean.chart.community

data class CommunityTopConfigBean(
    var gameId: Int = 0,
    var communityModule: CommunityModule? = null,
    var communityType: Int = 0,
    var circleName: String = ""
)
