package com.dalsalor.yiyuan.bean.welfare

data class BaseDataBean(
    var activityModelList: List<Any> = emptyList(),
    var activityModelRemark: String = ""
)
