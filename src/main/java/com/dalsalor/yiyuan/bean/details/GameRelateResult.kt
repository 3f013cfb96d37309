/*
 * A related-games response: a code and a message around one page of games, each game with its name
 * parts, its icon and up to two classify tags whose display the row checks.
 */
package com.dalsalor.yiyuan.bean.details

data class GameRelateResult(
    var code: Int = 0,
    var message: String? = null,
    var dataPage: DataPage = DataPage()
) {
    class DataPage {
        var result: ArrayList<Result> = arrayListOf()

        data class Result(
            var gameId: Int = 0,
            var gameName: String = "",
            var gameNamePrefix: String = "",
            var gameNameSuffix: String = "",
            var gameIcon: String = "",
            var classifyTag: String = "",
            var classifyTag2: String = ""
        ) {
            // The first tag shows whenever it is nonempty, even when there is no second tag.
            fun showClassifyTag(): Boolean = classifyTag.isNotEmpty()

            /** The divider between the two tags shows only when both are there. */
            fun canShowTagDiv2(): Boolean = classifyTag.isNotEmpty() && classifyTag2.isNotEmpty()
        }
    }
}
