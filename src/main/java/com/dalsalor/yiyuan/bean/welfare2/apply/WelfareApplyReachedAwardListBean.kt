package com.dalsalor.yiyuan.bean.welfare2.apply

/** The reached tiers of a recharge welfare, under the threshold's label. */
data class WelfareApplyReachedAwardListBean(
    val welfareName: String,
    val rewards: List<WelfareApplyReachedTierBean>,
    val welfarePayType: Int
)
