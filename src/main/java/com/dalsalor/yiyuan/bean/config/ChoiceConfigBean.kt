/*
 * Pairs a setting type with its on/off status.
 */
package com.dalsalor.yiyuan.bean.config

data class ChoiceConfigBean(
    var type: Int = 0,
    // 1 on, 0 off
    var status: Int = 0
)
