package com.dalsalor.yiyuan.bean.main

data class RankTagBean(
    var code: String = "",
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
