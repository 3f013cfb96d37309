/*
 * One row of the welfare apply record list: the order, the welfare and its game, the handle status
 * and its text, the pay label, and whether applying again is offered.
 */
package com.dalsalor.yiyuan.bean.welfare2.apply_record_list

data class WelfareApplyRecordListBean(
    var orderId: String = "",
    var welfareId: Int = 0,
    var account: String = "",
    var hStatusText: String = "",
    var gameIcon: String = "",
    var title: String = "",
    var payEnum: PayEnumBean? = null,
    var gameNamePrefix: String = "",
    var description: String = "",
    var handleStatus: Int = 0,
    var applyResultId: Int = 0,
    var showApplyAgain: Boolean = false
) {
    data class PayEnumBean(
        var desc: String = "",
        var isPay: Boolean = false
    )
}
