package com.dalsalor.yiyuan.bean.welfare

import com.dalsalor.yiyuan.bean.welfare2.apply_record_detail.WelfareTitleRectifyBean

data class BaseDataBean(
    var activityModelList: List<WelfareTitleRectifyBean> = emptyList(),
    var activityModelRemark: String = "",
    var isTopGearMode: Boolean = false,
    var chargeMoney: Int = 0
)
