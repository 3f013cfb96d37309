/*
 * Carries a result code, a message and a list of RedEnvelopeBean items.
 */
package com.dalsalor.yiyuan.bean.chart

data class TopRedEnvelopeTipsBean(
    var code: Int = 0,
    var dataList: List<RedEnvelopeBean> = emptyList(),
    var message: String = ""
)
