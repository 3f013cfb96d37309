package com.dalsalor.yiyuan.bean.category

import com.dalsalor.yiyuan.bean.main.GameTagListBean

data class CategoryGameBean(
    @JvmField var gameTagList: ArrayList<GameTagListBean> = arrayListOf(),
    var tagList: ArrayList<Any> = arrayListOf(),
    var gameOs: String = "",
    var gameId: String = "",
    @JvmField var playersNum: Int = 0,
    var status: String = "",
    var downloadUrl: String = "",
    var miniGameAppid: String = "",
    var serviceTime: Long = 0L,
    var recommendReason: String = "",
    var gameName: String = "",
    var dataList: ArrayList<Any> = arrayListOf(),
    @JvmField var gameNamePrefix: String = "",
    var gameNameSuffix: String = "",
    var reserve: String = "",
    var reserveStatus: Int = 0,
    var miniGame: Int = 0,
    @JvmField var iconUrl: String = "",
    var h5url: String = "",
    var gameScreens: String = "",
    var secondName: String = "",
    var gameMixServer: String = "",
    @JvmField var scoreDesc: String = "",
    @JvmField var choicenessTagIcon: String = "",
    @JvmField var canShowDivision1: Boolean = false,
    @JvmField var showPlayersNumByMixServer: Boolean = false,
    @JvmField var hasChoicenessGameIcon: Boolean = false,
    @JvmField var canShowScore: Boolean = false
) {
    /** The choiceness label shows when the game carries its icon. */
    fun hasChoicenessTagIcon(): Boolean = choicenessTagIcon.isNotEmpty()

    /** The mixed-server name replaces the title when the server sent one. */
    fun showGameMixServer(): Boolean = gameMixServer.isNotEmpty()
}
