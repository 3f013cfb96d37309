/*
 * Holds a name, a Long value and a select flag.
 */
package com.dalsalor.yiyuan.bean.chart

data class MuteTimeBean(
    var name: String = "",
    var value: Long = 0,
    var select: Boolean = false
)
