package com.dalsalor.yiyuan.bean.chart

data class NimQuickBean(
    var expanded: Boolean = false,
    var activityTitle: String = "",
    var joinButtonShow: Int = 0,
    var linkType: Int = 0,
    var jumpurl: String = "",
    var gameOs: String = "",
    var joinStatus: Int = 0,
    var joinButtonName: String = "",
    var gameId: String = "",
    var gameName: String = "",
    var groupId: String = "",
    var groupName: String = "",
    var bigImages: String = "",
    var activityDesc: String = "",
    var showEndTime: Long = 0L,
    var peoNum: Int = 0,
    var subjectType: Int = 0,
    var joinCondition: Int = 0,
    var condition: String = "",
    var id: Boolean = false,
    var pollingId: String = "",
    var activityName: String = "",
    var type: Boolean = false,
    var status: String = ""
)
