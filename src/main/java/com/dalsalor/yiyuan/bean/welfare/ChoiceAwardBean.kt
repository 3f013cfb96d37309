package com.dalsalor.yiyuan.bean.welfare

data class ChoiceAwardBean(
    var welfareContentId: String = "",
    var parentId: Int = 0,
    var awardName: String = "",
    var rebatePoint: String = "",
    var selectedCount: Int = 0,
    /** How many of this prize may be chosen at most. */
    var selectLimit: Int = 0,
    var awardId: Boolean = false
)
