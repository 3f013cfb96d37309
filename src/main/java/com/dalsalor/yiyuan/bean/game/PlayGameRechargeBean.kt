package com.dalsalor.yiyuan.bean.game

data class PlayGameRechargeBean(
    var dataPage: DataPageBean? = null
) {
    data class DataPageBean(
        var result: String = "",
        var totalPages: String = "",
        var pageNo: String = ""
    )
}
