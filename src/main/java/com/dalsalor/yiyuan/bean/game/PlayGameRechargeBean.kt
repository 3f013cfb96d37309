package com.dalsalor.yiyuan.bean.game

/** Games the user plays where platform coins can be spent (rechargeGameList); isPop 1 = show the list. */
data class PlayGameRechargeBean(
    var code: Int = 0,
    var message: String = "",
    var isPop: Int = 0,
    var dataPage: DataPageBean = DataPageBean()
) {
    data class DataPageBean(
        var result: List<GameRechargeBean> = emptyList(),
        var totalPages: Int = 0,
        var pageNo: Int = 1
    )
}
