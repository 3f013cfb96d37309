/*
 * Holds a ysVersionCode string and a reply code.
 */
package com.dalsalor.yiyuan.bean.protcol

data class ProtocolBean(
    var ysVersionCode: String = "",
    var code: Int = 0
)
