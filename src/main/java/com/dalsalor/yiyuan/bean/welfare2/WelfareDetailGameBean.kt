package com.dalsalor.yiyuan.bean.welfare2

import com.dalsalor.yiyuan.enums.WelfareTag

/** The detail's head row: title, game icon and name, tags. */
data class WelfareDetailGameBean(
    var title: String = "",
    var gameIcon: String = "",
    var gameName: String = "",
    var tags: List<WelfareTag> = emptyList()
)
