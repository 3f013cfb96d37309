package com.dalsalor.yiyuan.bean.chart

data class VotePostBean(
    var voteIdList: List<Any> = emptyList()
)
