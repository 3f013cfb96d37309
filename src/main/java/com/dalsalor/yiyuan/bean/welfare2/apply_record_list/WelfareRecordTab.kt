/*
 * A record list tab: its id, name and red-point text.
 */
package com.dalsalor.yiyuan.bean.welfare2.apply_record_list

data class WelfareRecordTab(
    var tabId: Int = 0,
    var tabName: String = "",
    var redPoint: String = ""
)
