/*
 * A response with a code, a message and a list of strings.
 */
package com.dalsalor.yiyuan.bean.wiki

data class InterceptModel(
    var code: Int = 0,
    var data: ArrayList<String> = arrayListOf(),
    var message: String = ""
)
