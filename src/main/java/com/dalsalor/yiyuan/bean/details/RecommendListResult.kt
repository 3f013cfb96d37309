package com.dalsalor.yiyuan.bean.details

data class RecommendListResult(
    var dataPage: DataPageBean? = null
) {
    data class DataPageBean(
        var getTotalPages: String = "",
        var getResult: String = ""
    )
}
