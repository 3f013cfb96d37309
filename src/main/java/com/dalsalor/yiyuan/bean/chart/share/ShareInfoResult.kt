package com.dalsalor.yiyuan.bean.chart.share

data class ShareInfoResult(
    var roomList: List<Any> = emptyList(),
    var threeStatus: Int = 0,
    var manageCommunityList: List<Any> = emptyList(),
    var toastShareErrorTip: String = "",
    var shareStatus: Int = 0
)
