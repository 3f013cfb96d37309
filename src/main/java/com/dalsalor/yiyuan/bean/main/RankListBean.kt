package com.dalsalor.yiyuan.bean.main

data class RankListBean(
    var dataPage: DataPage? = null,
    var code: Int = 0
) {
    class DataPage {
        var totalPages: Int = 0
        var result: ArrayList<Result> = arrayListOf()

        data class Result(
            var position: Int = 0,
            var keyPoint: String = "",
            var gameId: Int = 0,
            var downloadUrl: String = "",
            var iconUrl: String = "",
            var status: String = "",
            var gameName: String = "",
            var packageName: String = "",
            var gameNamePrefix: String = "",
            var gameNameSuffix: String = "",
            var miniGame: Int = 0,
            var h5url: String = "",
            var miniGameAppid: String = "",
            var gameScreens: String = "",
            var gameOs: String = ""
        )
    }
}
