package com.dalsalor.yiyuan.bean.welfare2

/** The award block: its id, the condition text, the award rows, the note and the pay type. */
data class WelfareDetailAwardBean(
    var id: String = "",
    var activityType: String = "",
    var awardList: List<WelfareAwardBean> = emptyList(),
    var activityInfo: String = "",
    var payType: Int = 0
)
