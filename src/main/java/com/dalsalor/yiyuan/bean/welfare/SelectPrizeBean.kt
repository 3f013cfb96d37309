package com.dalsalor.yiyuan.bean.welfare

data class SelectPrizeBean(
    var welfareContentId: Boolean = false,
    var isSelected: Boolean = false
)
