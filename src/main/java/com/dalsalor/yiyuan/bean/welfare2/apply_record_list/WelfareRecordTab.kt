package com.dalsalor.yiyuan.bean.welfare2.apply_record_list

data class WelfareRecordTab(
    var tabId: String = "",
    var redPoint: String = ""
)
