package com.dalsalor.yiyuan.bean.community

data class CommunitySignGuideGameBean(
    var awardList: List<Any> = emptyList(),
    var endTime: String = "",
    var gameName: String = "",
    var guideDesc: String = "",
    var gameIcon: String = "",
    var gameId: String = "",
    var packageName: String = "",
    var downloadUrl: String = "",
    var gameNamePrefix: String = "",
    var gameNameSuffix: String = "",
    var md5code: String = "",
    var guideId: Int = 0
)
