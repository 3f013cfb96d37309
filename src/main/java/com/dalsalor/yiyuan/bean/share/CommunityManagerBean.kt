package com.dalsalor.yiyuan.bean.share

data class CommunityManagerBean(
    var authCodes: AuthCodesBean? = null,
    var manager: String = "",
    var managerType: Int = 0,
    var articleId: Boolean = false,
    var praiseSelf: Boolean = false,
    var isDelete: Boolean = false,
    var isRoot: Boolean = false,
    var replyId: String = ""
) {
    data class AuthCodesBean(
        var contains: String = ""
    )
}
