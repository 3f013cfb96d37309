package com.dalsalor.yiyuan.bean.chart

data class TopRedEnvelopeTipsBean(
    var code: Int = 0,
    var message: String = "",
    var dataList: List<RedEnvelopeBean> = emptyList()
)
