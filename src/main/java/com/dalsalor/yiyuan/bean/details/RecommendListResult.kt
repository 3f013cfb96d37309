package com.dalsalor.yiyuan.bean.details

data class RecommendListResult(
    var dataPage: String = ""
)
