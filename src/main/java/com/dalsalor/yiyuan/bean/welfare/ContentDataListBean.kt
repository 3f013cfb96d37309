package com.dalsalor.yiyuan.bean.welfare

data class ContentDataListBean(
    var welfareContentId: String = "",
    var selectedPrize: String = "",
    var parentId: Boolean = false,
    var awardId: Boolean = false
)
