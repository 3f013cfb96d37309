package com.dalsalor.yiyuan.bean.personal

/** One counter under a profile's header; type 0 follows, 1 fans, 2 likes, 3 coins. */
data class PersonalLabelsBean(
    var title: String = "",
    var number: String = "",
    var type: Int = 0
)
