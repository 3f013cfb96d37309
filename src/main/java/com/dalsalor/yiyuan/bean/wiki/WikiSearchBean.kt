/*
 * A response carrying a code, a message and a collect status.
 */
package com.dalsalor.yiyuan.bean.wiki

data class WikiSearchBean(
    var code: Int = 0,
    var message: String = "",
    var collectStatus: Int = 0
)
