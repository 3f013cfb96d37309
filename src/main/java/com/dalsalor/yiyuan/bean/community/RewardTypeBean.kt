/*
 * A reward's coin value, kept as a string, and its coin type code.
 */
package com.dalsalor.yiyuan.bean.community

data class RewardTypeBean(
    var coinValue: String = "",
    var coinType: Int = 0
)
