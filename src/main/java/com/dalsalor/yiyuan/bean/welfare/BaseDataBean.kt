package com.dalsalor.yiyuan.bean.welfare

import com.dalsalor.yiyuan.bean.welfare2.apply_record_detail.WelfareTitleRectifyBean

data class BaseDataBean(
    var activityModelList: List<WelfareTitleRectifyBean> = emptyList(),
    var activityModelRemark: String = "",
    var isTopGearMode: Boolean = false,
    var chargeMoney: Int = 0,
    var applyResultId: Int = 0,
    /** The rebate points this record may spend on prizes. */
    var rebatePoint: Double = 0.0,
    var welfarePayType: Int = 0,
    /** The title review's step (WelfareTitleReviewStatus) and the codes the record was given. */
    var titleReviewStatus: Int = 0,
    var giftCodes: List<GiftCodesBean> = emptyList(),
    /** The gifts the record was given, each with its code. */
    var giftList: List<WelfareRecordGiftBean> = emptyList()
)
