package com.dalsalor.yiyuan.bean.welfare

import java.math.BigDecimal

data class ContentDataListBean(
    var choiceAward: List<ChoiceAward> = emptyList(),
    var welfareContentId: Int = 0,
    var selectedPrize: Int = 0,
    var parentId: Int = 0,
    var chargeLimit: Int = 0,
    /** The prizes of a rebate-point content, chosen by count. */
    var choiceAwardList: List<ChoiceAwardBean> = emptyList(),
    /** The record's rebate points, and those the chosen prizes take (set on the prize-choice screen). */
    var totalRebatePoint: BigDecimal = BigDecimal.ZERO,
    var selectedRebatePoint: BigDecimal = BigDecimal.ZERO,
    var welfarePayType: Int = 0
)
