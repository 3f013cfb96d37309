package com.dalsalor.yiyuan.bean.recharge

/** The platform-coin recharge history (recharge/ttblist): one page of orders. */
class TBBListBean {
    var code: Int = 0
    var message: String = ""
    var dataPage: DataPageBean? = null

    class DataPageBean {
        var pageNo: Int = 1
        var totalPages: Int = 0
        var totalCount: Int = 0
        var result: MutableList<ResultBean> = mutableListOf()

        /** One recharge order: amount paid (yuan), coins got, when, and its state text. */
        class ResultBean {
            var orderId: String = ""
            var money: String = ""
            var ttb: String = ""
            var createTime: String = ""
            var statusName: String = ""
        }
    }
}
