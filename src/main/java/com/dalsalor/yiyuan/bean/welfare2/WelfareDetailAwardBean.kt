package com.dalsalor.yiyuan.bean.welfare2

data class WelfareDetailAwardBean(
    var lastCell: String = "",
    var payType: Int = 0,
    var activityType: String = "",
    var awardList: List<Any> = emptyList(),
    var activityInfo: String = ""
)
