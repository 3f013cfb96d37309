package com.dalsalor.yiyuan.bean.share

/** A circle found by name (community/searchCircleName), to move a post into. */
data class SearchCircleNameBean(
    var circleName: String = "",
    var circleId: String = "",
    var communityId: String = ""
)
