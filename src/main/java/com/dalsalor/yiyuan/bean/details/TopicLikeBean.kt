package com.dalsalor.yiyuan.bean.details

data class TopicLikeBean(
    var code: Int = 0,
    var data: List<Data> = emptyList(),
    var isSuccess: Boolean = false,
    var message: String = "",
    var dataPage: DataPageBean? = null,
    var commentCount: Int = 0
) {
    class Data

    data class DataPageBean(
        var result: String = "",
        var totalPages: String = ""
    )
}
