package com.dalsalor.yiyuan.bean.share

data class CommunityManagerBean(
    var authCodes: AuthCodesBean? = null,
    var manager: String = "",
    var managerType: Int = 0
) {
    data class AuthCodesBean(
        var contains: String = ""
    )
}
