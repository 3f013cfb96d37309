package com.dalsalor.yiyuan.bean.classifyGame

/** One discover card: its type and the payload its request answered (a list, a page or a 648 bean). */
data class ClassifyDiscoverGameBean(
    var discoverTypeBean: DiscoverTypeBean = DiscoverTypeBean(),
    var gameList: Any? = null,
    var totalPagerNo: Int = 0
)
