package com.dalsalor.yiyuan.bean.recharge

data class PayResult(
    var resultStatus: Int = 0
)
