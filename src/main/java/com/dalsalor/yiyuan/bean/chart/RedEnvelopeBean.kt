package com.dalsalor.yiyuan.bean.chart

data class RedEnvelopeBean(
    var receiveStatus: Int = 0,
    var awardData: String = "",
    var status: Int = 0,
    var id: Int = 0,
    var type: Int = 0,
    var nowNum: Int = 0,
    var imGoodGameVo: ImGoodGameVoBean? = null,
    var awardType: Int = 0,
    var pollingId: String = "",
    var nowTime: Long = 0L,
    var ruleDesc: String = "",
    var name: String = "",
    var icon: String = "",
    var nickName: String = "",
    var startTime: Long = 0L,
    var pollingCondition: Int = 0,
    var remindStatus: Int = 0,
    var isExpanded: Boolean = false,
    var sendDec: String = "",
    var gameId: String = "",
    var activityId: String = "",
    var activityName: String = "",
    var reserve: Int = 0,
    var activityTitle: String = "",
    var joinStatus: Int = 0,
    var peoNum: Int = 0
) {
    data class ImGoodGameVoBean(
        var gameId: String = "",
        var gameName: String = "",
        var gameOs: String = "",
        var packageName: String = "",
        var md5code: String = "",
        var reserve: String = "",
        var status: String = ""
    )
}
