/*
 * Pairs a url with a filePath, both empty strings by default.
 */
package com.dalsalor.yiyuan.bean.chart

data class BubbleBean(
    var url: String = "",
    var filePath: String = ""
)
