/*
 * Holds a content string and an integer curPos, zero by default.
 */
package com.dalsalor.yiyuan.bean.chart

data class AitBean(
    var curPos: Int = 0,
    var content: String = ""
)
