package com.dalsalor.yiyuan.bean.details

/** One page of home cards (home/gethomecardpage): the cards in dataPage.result. */
data class RecommendListResult(
    var code: Int = 0,
    var message: String = "",
    var dataPage: DataPageBean = DataPageBean()
) {
    data class DataPageBean(
        var pageNo: Int = 0,
        var totalPages: Int = 0,
        var result: ArrayList<RecommendResultBean> = arrayListOf()
    )
}
