package com.dalsalor.yiyuan.bean.welfare

data class ContentDataListBean(
    var choiceAward: List<ChoiceAward> = emptyList(),
    var welfareContentId: Int = 0,
    var selectedPrize: Int = 0,
    var parentId: Int = 0,
    var chargeLimit: Int = 0
)
