package com.dalsalor.yiyuan.bean.welfare2.apply

data class WelfareApplyRebateAwardListBean(
    var isFirst: Boolean = false,
    var rewardTitle: String = "",
    var activityTitle: String = "",
    var awardList: List<Any> = emptyList(),
    var isLast: Boolean = false,
    var welfarePayType: Int = 0
)
