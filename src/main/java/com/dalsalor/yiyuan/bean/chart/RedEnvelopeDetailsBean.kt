/*
 * Holds a red envelope's header fields, counts and amounts, plus an optional PageData of
 * RedEnvelopeResultInfo rows.
 */
package com.dalsalor.yiyuan.bean.chart

import com.dalsalor.yiyuan.bean.base.PageData

/**
 * Amounts such as num, integral and arriveMoney are strings, so parse them before doing arithmetic
 * on them.
 */
data class RedEnvelopeDetailsBean(
    var headImg: String = "",
    var nickname: String = "",
    var hbName: String = "",
    var awardType: Int = 0,
    var num: String = "",
    var type: Int = 0,
    var arriveMoney: String = "",
    var minusMoney: String = "",
    var hbReceiveNumber: Int = 0,
    var hbNumber: Int = 0,
    var integral: String = "",
    var surplusIntegral: String = "",
    var roomName: String = "",
    var receiveStatus: Int = 0,
    /** Who got what, a page at a time. */
    var dataPage: PageData<RedEnvelopeResultInfo>? = null
)
