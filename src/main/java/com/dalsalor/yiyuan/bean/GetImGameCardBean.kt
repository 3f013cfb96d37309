package com.dalsalor.yiyuan.bean

class GetImGameCardBean {
    data class Data(
        var isUserReserved: Boolean = false,
        var downloadUrl: String = "",
        var gameId: Int = 0,
        var packageName: String = "",
        var md5code: String = "",
        var status: Int = 0,
        var reserve: Int = 0,
        var gameName: String = "",
        var gameOs: String = "",
        var miniGameAppid: String = "",
        var miniGame: Int = 0,
        var h5url: String = "",
        var gameScreens: String = "",
        var gameIcon: String = "",
        var gameTagList: List<Any> = emptyList()
    )
}
