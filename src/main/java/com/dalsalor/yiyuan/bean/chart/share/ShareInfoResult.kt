package com.dalsalor.yiyuan.bean.chart.share

data class ShareInfoResult(
    var roomList: Boolean = false,
    var threeStatus: Int = 0,
    var manageCommunityList: List<Any> = emptyList(),
    var toastShareErrorTip: String = "",
    var shareStatus: Int = 0
)
