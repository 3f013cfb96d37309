package com.dalsalor.yiyuan.bean.welfare2

data class WelfareDetailBean(
    var needFillOldRoleInfo: Boolean = false,
    var title: String = "",
    var welfarePayType: Int = 0,
    var activityPicDes: String = "",
    var activityPicList: List<Any> = emptyList(),
    var specialRemark: String = "",
    var sendTime: Long = 0L,
    var dynamicInfos: List<Any> = emptyList(),
    var activityType: Int = 0,
    var activityTimeType: Int = 0,
    var activityTime: Long = 0L,
    var sendType: Int = 0,
    var ortherSendType: Int = 0,
    var activityTemplate: String = "",
    var welfareContentList: List<Any> = emptyList(),
    var emptyActivityContent: EmptyActivityContentBean? = null,
    var rebateRatio: RebateRatioBean? = null,
    var rebateValidDay: Int = 0,
    var autoSend: Int = 0,
    var rebateType: Int = 0,
    var isRoleDimension: Boolean = false,
    var canEditRechargeTime: Boolean = false,
    var activityModelName: String = "",
    var activityModelTips: String = "",
    var activityModelTitleLimit: String = "",
    var playerRemark: Int = 0,
    var screenshot: Int = 0
) {
    data class EmptyActivityContentBean(
        var money: String = "",
        var content: String = ""
    )

    data class RebateRatioBean(
        var formatNumber: Int = 0
    )
}
