/*
 * Carries a type, code, numeric data, data list, message and sys_custom fields.
 */
package com.dalsalor.yiyuan.bean.synthesize

data class ChartRoomTypeBean(
    var type: Int = 0,
    var data: Int = 0,
    var code: Int = 0,
    var dataList: List<Any> = emptyList(),
    var message: String = "",
    var sys_custom_type: Int = 0,
    var sys_custom_data: String = ""
)
