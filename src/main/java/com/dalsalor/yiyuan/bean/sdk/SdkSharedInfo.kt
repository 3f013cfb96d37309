package com.dalsalor.yiyuan.bean.sdk

/** Info a game SDK left in the installer: where to jump on first start, and the OAID it read. */
data class SdkSharedInfo(
    var jumpLink: String = "",
    var oaid: String = ""
)
