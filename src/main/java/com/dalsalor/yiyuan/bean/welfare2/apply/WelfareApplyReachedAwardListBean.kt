package com.dalsalor.yiyuan.bean.welfare2.apply

data class WelfareApplyReachedAwardListBean(
    var welfareName: String = "",
    var rewards: String = "",
    var welfarePayType: Int = 0
)
