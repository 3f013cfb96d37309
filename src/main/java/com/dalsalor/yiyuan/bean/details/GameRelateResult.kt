package com.dalsalor.yiyuan.bean.details

data class GameRelateResult(
    var dataPage: DataPage? = null
) {
    class DataPage {
        data class Result(
            var gameId: String = ""
        )
    }
}
