package com.dalsalor.yiyuan.bean.cloud

data class CloudGameResult(
    var gameName: GameNameBean? = null,
    var selected: Boolean = false
) {
    data class GameNameBean(
        var indexOf: String = ""
    )
}
