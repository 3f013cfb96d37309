/*
 * Gathers one welfare activity's data: period fields for the activity itself and for server
 * openings, the award rows in welfareContentList, the content of an empty activity, rebate ratio
 * and validity, and fields such as needFillOldRoleInfo, canEditRechargeTime, playerRemark and
 * screenshot. Two nested beans hold the empty-activity text and the dynamic title and content
 * pairs. Every property has a default, so Kotlin gives the class a no-argument constructor, and a
 * JSON key that is missing keeps its empty or zero value.
 */
package com.dalsalor.yiyuan.bean.welfare2

/** A welfare activity (welfareDetail): its game, period, awards, rules and how it is given out. */
data class WelfareDetailBean(
    var needFillOldRoleInfo: Boolean = false,
    var title: String = "",
    var gameIcon: String = "",
    var gameNamePrefix: String = "",
    var welfarePayType: Int = 0,
    var activityPicDes: String = "",
    var activityPicList: List<String> = emptyList(),
    var specialRemark: String = "",
    var sendTime: String = "",
    var dynamicInfos: List<DynamicInfoBean> = emptyList(),
    var activityType: Int = 0,
    var activityTimeType: Int = 0,
    var activityTime: String = "",
    var activityEndTime: String = "",
    var sendType: Int = 0,
    var ortherSendType: String = "",
    var activityTemplate: Int = 0,
    var welfareContentList: List<WelfareAwardBean> = emptyList(),
    var emptyActivityContent: EmptyActivityContentBean? = null,
    var rebateRatio: Double = 0.0,
    var rebateValidDay: Int = 0,
    var autoSend: Int = 0,
    var rebateType: Int = 0,
    var isRebatePointActivity: Boolean = false,
    var isRoleDimension: Boolean = false,
    var canEditRechargeTime: Boolean = false,
    var activityModelName: String = "",
    var activityModelTips: String = "",
    var activityModelTitleLimit: Int = 0,
    var playerRemark: Int = 0,
    var screenshot: Int = 0,
    /** 1: the activity is over. */
    var overDate: Int = 0,
    var gameName: String = "",
    var pfgameId: Int = 0,
    var isServerNamingActivity: Boolean = false,
    var isAreaServiceDimension: Boolean = false,
    var isSingleDayType: Boolean = false,
    var activityModel: Int = 0,
    var openserverType: Int = 0,
    var activityBeginTime: String = "",
    var activityStopTime: String = "",
    var openserverStartDay: String = "",
    var openserverEndDay: String = ""
) {
    // The nullable emptyActivityContent: an amount as text, its description and a content string.
    data class EmptyActivityContentBean(
        var money: String = "",
        var moneyDescription: String = "",
        var content: String = ""
    )

    // One entry of dynamicInfos: a title with its content.
    data class DynamicInfoBean(
        var title: String = "",
        var content: String = ""
    )
}
