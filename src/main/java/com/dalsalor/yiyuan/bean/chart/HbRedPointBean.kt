package com.dalsalor.yiyuan.bean.chart

/**
 * Groups with red envelopes waiting (yunXinImApp/getHbRedPoint): their tids in data, and in result
 * with whether the grab engine may start on its own.
 */
data class HbRedPointBean(
    var code: Int = 0,
    var message: String = "",
    var data: List<String>? = null,
    var result: Result? = null
) {
    data class Result(
        var canStartHbEngine: Boolean? = null,
        var userIds: List<String> = emptyList()
    )
}
