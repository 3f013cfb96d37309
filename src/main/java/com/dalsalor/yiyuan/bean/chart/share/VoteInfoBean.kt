package com.dalsalor.yiyuan.bean.chart.share

data class VoteInfoBean(
    var deadline: String = "",
    var voteTitle: String = "",
    var voteTotal: String = "",
    var statusStr: String = "",
    var status: Int = 0,
    var voteOptions: List<Any> = emptyList(),
    var voteId: String = "",
    var multipleChoice: Int = 0
)
