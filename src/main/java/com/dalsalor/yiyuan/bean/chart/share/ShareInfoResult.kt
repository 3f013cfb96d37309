package com.dalsalor.yiyuan.bean.chart.share

data class ShareInfoResult(
    var roomList: ArrayList<Any> = arrayListOf(),
    var threeStatus: Int = 0,
    var manageCommunityList: ArrayList<Any> = arrayListOf(),
    var toastShareErrorTip: String = "",
    var shareStatus: Int = 0
)
