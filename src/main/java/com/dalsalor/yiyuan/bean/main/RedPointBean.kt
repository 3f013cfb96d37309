/*
 * Holds a code and a list of entries, each a point type, number and message.
 */
package com.dalsalor.yiyuan.bean.main

data class RedPointBean(
    var code: Int = 0,
    var dataList: List<PointBean> = emptyList()
) {
    data class PointBean(
        var pointType: Int = 0,
        var pointNum: Int = 0,
        var pointMsg: String = ""
    )
}
