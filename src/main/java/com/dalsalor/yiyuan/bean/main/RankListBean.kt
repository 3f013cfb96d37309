/*
 * Models one page of a ranked game list: dataPage, null until set, holds totalPages and the Result
 * rows, next to the reply's code and message. Each Result carries a game's position, URLs, status
 * numbers and tags, plus checks that decide which parts of its row show.
 */
package com.dalsalor.yiyuan.bean.main

data class RankListBean(
    var dataPage: DataPage? = null,
    var code: Int = 0,
    var message: String = ""
) {
    /**
     * DataPage is a plain class, not a data class, so equals compares identity and it has no copy,
     * unlike the nested Result.
     */
    class DataPage {
        var totalPages: Int = 0
        var result: ArrayList<Result> = arrayListOf()

        data class Result(
            var position: Int = 0,
            var keyPoint: String = "",
            var gameId: Int = 0,
            var downloadUrl: String = "",
            var iconUrl: String = "",
            var status: Int = 0,
            var userReserveStatus: Int = 0,
            var reserveStatus: Int = 0,
            var tagList: ArrayList<String> = arrayListOf(),
            var gameName: String = "",
            var packageName: String = "",
            var gameNamePrefix: String = "",
            var gameNameSuffix: String = "",
            var miniGame: Int = 0,
            var h5url: String = "",
            var miniGameAppid: String = "",
            var gameScreens: String = "",
            var gameOs: String = "",
            var gameTagList: ArrayList<GameTagListBean> = arrayListOf(),
            var scoreDesc: String = "",
            var playersNum: String = "",
            var h5Game: Int = 0
        ) {
            // Only an empty string hides the players count; a string of spaces still counts, since
            // isNotEmpty is checked, not isNotBlank.
            fun showPlayersNum(): Boolean = playersNum.isNotEmpty()

            fun canShowScore(): Boolean = scoreDesc.isNotEmpty()

            /** The divider between the score and the players number shows when both do. */
            fun canShowDivision1(): Boolean = showPlayersNum() && canShowScore()

            // Only the value 1 marks an H5 game; 0 or any other value reads as false.
            fun isH5Game(): Boolean = h5Game == 1
        }
    }
}
