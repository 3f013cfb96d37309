/*
 * Holds three integers, state, id and numberCount, each zero by default.
 */
package com.dalsalor.yiyuan.bean.chart

data class RedEnvelopeStatusNotificationBean(
    var state: Int = 0,
    var id: Int = 0,
    var numberCount: Int = 0
)
