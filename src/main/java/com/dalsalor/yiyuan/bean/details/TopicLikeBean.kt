package com.dalsalor.yiyuan.bean.details

data class TopicLikeBean(
    var code: Int = 0,
    var data: Data? = null,
    var message: String = ""
) {
    class Data
}
