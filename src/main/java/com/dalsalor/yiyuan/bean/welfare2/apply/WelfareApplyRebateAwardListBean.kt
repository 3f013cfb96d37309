package com.dalsalor.yiyuan.bean.welfare2.apply

/** One tier of a rebate-point welfare with its awards; the first block carries the rewards title. */
data class WelfareApplyRebateAwardListBean(
    val isFirst: Boolean,
    val rewardTitle: String,
    val activityTitle: String,
    val awardList: List<WelfareApplyRebateAwardBean>,
    val welfarePayType: Int
)
