/*
 * A 648-voucher game list, untyped, plus a result string; callers cast each entry.
 */
package com.dalsalor.yiyuan.bean.classifyGame

data class Voucher648GameBean(
    var gameList: List<Any> = emptyList(),
    var result: String = ""
)
