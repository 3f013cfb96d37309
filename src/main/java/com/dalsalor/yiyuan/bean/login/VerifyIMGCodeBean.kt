/*
 * Holds the code and message of an image-code check answer.
 */
package com.dalsalor.yiyuan.bean.login

data class VerifyIMGCodeBean(
    var code: Int = 0,
    var message: String = ""
)
