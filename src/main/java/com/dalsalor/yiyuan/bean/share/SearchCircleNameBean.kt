package com.dalsalor.yiyuan.bean.share

data class SearchCircleNameBean(
    var circleName: CircleNameBean? = null,
    var circleId: String = "",
    var communityId: String = ""
) {
    data class CircleNameBean(
        var toCharArray: String = ""
    )
}
