package com.dalsalor.yiyuan.bean.main

data class PopBean(
    var popOpportunity: Int = 0,
    var data: DataBean? = null
) {
    data class DataListBean(
        var title: String = "",
        var popPage: PopPageBean? = null,
        var showPopupOrFloatBall: Int = 0,
        var popUrl: String = "",
        var popType: Int = 0,
        var floatBallUrl: String = "",
        var haveFloatBall: Int = 0,
        var floatBallType: Int = 0,
        var floatBallIcon: String = "",
        var floatBallShowEndtimeM: String = ""
    ) {
        data class PopPageBean(
            var contains: String = ""
        )
    }

    data class VoucherVOBean(
        var gameId: String = ""
    )

    data class DataBean(
        var popType: Int = 0
    )
}
