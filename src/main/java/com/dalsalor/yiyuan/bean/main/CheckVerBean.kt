/*
 * Pairs a nullable CheckVerData payload with an integer code and a message.
 */
package com.dalsalor.yiyuan.bean.main

data class CheckVerBean(
    var data: CheckVerData? = null,
    var code: Int = 0,
    var message: String = ""
)
