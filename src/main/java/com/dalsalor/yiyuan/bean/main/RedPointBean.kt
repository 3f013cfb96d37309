package com.dalsalor.yiyuan.bean.main

data class RedPointBean(
    var code: Int = 0,
    var dataList: Boolean = false
) {
    data class PointBean(
        var pointMsg: String = ""
    )
}
