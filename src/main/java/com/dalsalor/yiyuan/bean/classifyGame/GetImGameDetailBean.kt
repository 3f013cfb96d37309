package com.dalsalor.yiyuan.bean.classifyGame

data class GetImGameDetailBean(
    var activityName: String = "",
    var gameId: String = "",
    var downloadUrl: String = "",
    var gameIcon: String = "",
    var md5code: String = "",
    var packageName: String = "",
    var gameName: String = "",
    var id: Boolean = false,
    var pollingId: String = "",
    var activityTitle: String = "",
    var activityId: String = "",
    var reserve: Int = 0,
    var imGoodGameVo: ImGoodGameVoBean? = null,
    var type: String = "",
    var gameOs: String = ""
) {
    data class ImGoodGameVoBean(
        var gameId: String = "",
        var gameName: String = "",
        var gameOs: String = ""
    )
}
