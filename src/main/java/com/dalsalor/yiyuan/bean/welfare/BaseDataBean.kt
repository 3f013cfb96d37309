package com.dalsalor.yiyuan.bean.welfare

import com.dalsalor.yiyuan.bean.welfare2.apply_record_detail.WelfareTitleRectifyBean

data class BaseDataBean(
    var activityModelList: List<WelfareTitleRectifyBean> = emptyList(),
    var activityModelRemark: String = "",
    var isTopGearMode: Boolean = false,
    var chargeMoney: Int = 0,
    var applyResultId: Int = 0,
    /** The rebate points this record may spend on prizes. */
    var rebatePoint: Double = 0.0,
    var welfarePayType: Int = 0
)
