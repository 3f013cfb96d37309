package com.dalsalor.yiyuan.bean.main

data class CheckVerBean(
    var data: DataBean? = null,
    var code: Int = 0,
    var message: String = ""
) {
    data class DataBean(
        var isShouldPassCheckTime: Boolean = false,
        var getMust: String = ""
    )
}
