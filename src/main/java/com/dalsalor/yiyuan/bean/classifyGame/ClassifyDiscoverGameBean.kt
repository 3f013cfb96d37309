package com.dalsalor.yiyuan.bean.classifyGame

data class ClassifyDiscoverGameBean(
    var discoverTypeBean: DiscoverTypeBean? = null,
    var gameList: List<Any> = emptyList(),
    var totalPagerNo: String = ""
)
