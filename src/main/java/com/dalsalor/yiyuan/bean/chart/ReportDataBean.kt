/*
 * Pairs a content string with an isSelect flag, false by default.
 */
package com.dalsalor.yiyuan.bean.chart

data class ReportDataBean(
    var content: String = "",
    var isSelect: Boolean = false
)
