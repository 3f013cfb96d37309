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
    var nowTime: Long = 0L,
    @JvmField var icon: String = "",
    var nickName: String = "",
    var name: String = "",
    var ruleDesc: String = "",
    var startTime: Long = 0L,
    var pollingCondition: Int = 0,
    var remindStatus: Int = 0,
    var pollingId: String = "",
    @JvmField var sendDec: String = "",
    var isExpanded: Boolean = false,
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
