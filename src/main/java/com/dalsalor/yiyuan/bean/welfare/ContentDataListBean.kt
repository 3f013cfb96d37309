package com.dalsalor.yiyuan.bean.welfare

data class ContentDataListBean(
    var choiceAward: List<ChoiceAward> = emptyList(),
    var welfareContentId: String = "",
    var selectedPrize: String = "",
    var parentId: Boolean = false
)
