/*
 * Pairs a cloud type code, 0 by default, with a business info string.
 */
package com.dalsalor.yiyuan.bean.cloud

data class CloudTypeBean(
    var suQiCloudType: Int = 0,
    var suQiBusinessInfo: String = ""
)
