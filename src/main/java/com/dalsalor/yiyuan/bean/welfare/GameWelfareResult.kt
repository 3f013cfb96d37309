/*
 * The response wraps a code, a message and a nullable list of activities, each with its type, id,
 * title, content and period.
 */
package com.dalsalor.yiyuan.bean.welfare

/** A game's welfare activities (activityWelfareYiYuanList). */
class GameWelfareResult {
    var code: Int = 0
    var message: String = ""
    var dataList: List<DataListBean>? = null

    data class DataListBean(
        var welfareType: Int = 0,
        var welfareId: Int = 0,
        var title: String = "",
        var content: String = "",
        var startTime: String = "",
        var endTime: String = ""
    )
}
