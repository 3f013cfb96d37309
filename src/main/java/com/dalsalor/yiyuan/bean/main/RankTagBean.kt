/*
 * Holds a code, a message, a rank description and DataList entries of name, id and gameTagId.
 */
package com.dalsalor.yiyuan.bean.main

data class RankTagBean(
    var code: Int = 0,
    var dataList: List<DataList> = emptyList(),
    var rankDesc: String = "",
    var message: String = ""
) {
    data class DataList(
        var name: String = "",
        var id: String = "",
        var gameTagId: String = ""
    )
}
