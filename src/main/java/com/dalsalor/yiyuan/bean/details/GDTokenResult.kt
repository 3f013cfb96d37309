/*
 * Wraps a single token string, which is empty unless one is set.
 */
package com.dalsalor.yiyuan.bean.details

data class GDTokenResult(
    //广点通的token
    var token: String = ""
)
