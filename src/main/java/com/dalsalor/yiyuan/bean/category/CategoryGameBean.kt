package com.dalsalor.yiyuan.bean.category

import com.dalsalor.yiyuan.bean.main.GameTagListBean

data class CategoryGameBean(
    var gameTagList: ArrayList<GameTagListBean> = arrayListOf(),
    var tagList: ArrayList<String> = arrayListOf(),
    var gameOs: String = "",
    var gameId: Int = 0,
    var playersNum: Int = 0,
    var status: Int = 0,
    var downloadUrl: String = "",
    var miniGameAppid: String = "",
    var serviceTime: String = "",
    /** The day the recent-test list groups the game under (its date header). */
    var dateStr: String = "",
    var recommendReason: String = "",
    var gameName: String = "",
    var dataList: ArrayList<Any> = arrayListOf(),
    var gameNamePrefix: String = "",
    var gameNameSuffix: String = "",
    var reserve: Int = 0,
    var reserveStatus: Int = 0,
    var miniGame: Int = 0,
    var iconUrl: String = "",
    var h5url: String = "",
    var gameScreens: String = "",
    var secondName: String = "",
    var gameMixServer: String = "",
    var scoreDesc: String = "",
    var choicenessTagIcon: String = "",
    @get:JvmName("canShowDivision1") var canShowDivision1: Boolean = false,
    @get:JvmName("showPlayersNumByMixServer") var showPlayersNumByMixServer: Boolean = false,
    @get:JvmName("hasChoicenessGameIcon") var hasChoicenessGameIcon: Boolean = false,
    @get:JvmName("canShowScore") var canShowScore: Boolean = false,
    var score: Double = 0.0,
    var gameTag: String = "",
    var cloudGame: Int = 0,
    var h5Game: Int = 0,
    var packageName: String = "",
    var md5code: String = "",
    var startServiceTime: Long = 0L,
    var firstServiceTime: String = "",
    var isFirst: Boolean = false
) {
    /** The choiceness label shows when the game carries its icon. */
    fun hasChoicenessTagIcon(): Boolean = choicenessTagIcon.isNotEmpty()

    /** The mixed-server name replaces the title when the server sent one. */
    fun showGameMixServer(): Boolean = gameMixServer.isNotEmpty()

    /** The divider between the score and the players number shows when both do. */
    fun showPlayersNumDivByMixServer(): Boolean = showPlayersNumByMixServer && canShowScore
}
