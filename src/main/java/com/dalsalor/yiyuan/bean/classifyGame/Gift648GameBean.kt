/*
 * A 648-gift game list, untyped, plus a result string; callers cast each entry.
 */
package com.dalsalor.yiyuan.bean.classifyGame

data class Gift648GameBean(
    var gameList: List<Any> = emptyList(),
    var result: String = ""
)
