package com.dalsalor.yiyuan.bean.details

data class CommentIdBean(
    var commentId: String = "",
    var openid: String = "",
    var nickname: String = "",
    var enterType: Int = 0
)
