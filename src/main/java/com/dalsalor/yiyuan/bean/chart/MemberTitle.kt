/*
 * Pairs a letter with a name, both empty by default.
 */
package com.dalsalor.yiyuan.bean.chart

data class MemberTitle(
    var letter: String = "",
    var name: String = ""
)
