package com.dalsalor.yiyuan.bean

/** One mark on the Mine tab: type 0 none, 1 and 2 a dot, 3 a text tag ([text]). */
data class UserCenterRedPointBean(
    var type: Int = 0,
    var text: String = ""
)
