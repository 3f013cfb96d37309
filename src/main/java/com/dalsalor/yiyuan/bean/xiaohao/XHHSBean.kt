/*
 * Describes a paged list response. dataPage holds the paging counters and a list of ResultBean
 * records, each with game, order, payment, status and time fields. requestPage is a mutable page
 * number that starts at 1 and is kept next to the parsed data.
 */
package com.dalsalor.yiyuan.bean.xiaohao

import tsch.stech.qtech.visibility.ApiResponse2

class XHHSBean : ApiResponse2() {

    val dataPage: DataPageBean? = null
    var requestPage = 1

    class DataPageBean {

        val result: List<ResultBean>? = null

        val firstResult: Int = 0

        val pageNo: Int = 0

        val pageSize: Int = 0

        val totalCount: Int = 0

        val totalPages: Int = 0

        class ResultBean {
            val gameNameSuffix = ""

            val gameUserId = ""

            val orderId = ""

            val payMoney: Float = 0.toFloat()

            val gameNamePrefix = ""

            val gameId: Int = 0

            val status: Int = 0

            val recyclePtb: Int = 0

            val createTime: Long = 0

            val gameName = ""

            val gameIcon = ""

            val nickname = ""

        }
    }
}
