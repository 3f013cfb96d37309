/*
 * Wraps a token string in an optional DataBean beside a code.
 */
package com.dalsalor.yiyuan.bean.sdklogin

data class TokenBean(
    var code: Int = 0,
    var data: DataBean? = null
) {
    data class DataBean(
        var token: String = ""
    )
}
