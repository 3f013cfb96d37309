package com.dalsalor.yiyuan.bean.welfare

/** The user's rebate applications by status (activity/userApplyPage). */
data class RebateListResult(
    var code: Int = 0,
    var message: String = "",
    var dataPage: DataPageBean? = null
) {
    class DataPageBean {
        var pageNo: Int = 1
        var totalPages: Int = 0
        var totalCount: Int = 0
        var result: MutableList<ResultBean> = mutableListOf()

        /** One application: its game and welfare, the amount, when, and its status. */
        class ResultBean {
            var applyResultId: Int = 0
            var orderId: String = ""
            var gameName: String = ""
            var welfareTitle: String = ""
            var applyMoney: String = ""
            var createTime: String = ""
            var status: Int = 0
            var statusName: String = ""
        }
    }
}
