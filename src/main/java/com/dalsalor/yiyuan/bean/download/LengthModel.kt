/*
 * Keeps a URL, a length for it and how many tries have been made.
 */
package com.dalsalor.yiyuan.bean.download

data class LengthModel(
    var tryTimes: Int = 0,
    var url: String = "",
    var length: Long = 0
)
