package com.dalsalor.yiyuan.bean.main

data class PopBean(
    var popOpportunity: String = "",
    var data: DataBean? = null
) {
    data class DataListBean(
        var title: String = "",
        var popPage: String = "",
        var showPopupOrFloatBall: Boolean = false,
        var popUrl: String = "",
        var popType: Int = 0,
        var floatBallUrl: String = "",
        var haveFloatBall: String = "",
        var floatBallType: Int = 0,
        var floatBallIcon: String = "",
        var floatBallShowEndtimeM: String = ""
    )

    data class VoucherVOBean(
        var gameId: String = ""
    )

    data class DataBean(
        var popType: Int = 0
    )
}
