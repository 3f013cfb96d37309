package com.dalsalor.yiyuan.bean.welfare

data class SelectPrizeBean(
    var welfareContentId: String = "",
    var isSelected: Boolean = false
)
