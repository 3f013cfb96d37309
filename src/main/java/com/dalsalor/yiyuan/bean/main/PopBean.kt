package com.dalsalor.yiyuan.bean.main

data class PopBean(
    var data: DataBean? = null
) {
    class DataListBean

    data class VoucherVOBean(
        var gameId: String = ""
    )

    data class DataBean(
        var popType: Int = 0
    )
}
