package com.dalsalor.yiyuan.bean.welfare2

data class WelfareDetailAwardTitleBean(
    var label: String = "",
    var payType: Int = 0
)
