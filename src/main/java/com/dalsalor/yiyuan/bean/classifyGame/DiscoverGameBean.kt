package com.dalsalor.yiyuan.bean.classifyGame

import com.dalsalor.yiyuan.bean.main.GameTagListBean

data class DiscoverGameBean(
    var gameTagList: ArrayList<GameTagListBean> = arrayListOf(),
    var tagList: ArrayList<Any> = arrayListOf(),
    var gameOs: String = "",
    var gameId: Int = 0,
    var playersNum: Int = 0,
    var status: Int = 0,
    var downloadUrl: String = "",
    var miniGameAppid: String = "",
    var serviceTime: Long = 0L,
    var type: String = "",
    var data: String = "",
    var firstServiceTime: Long = 0L,
    var startServiceTime: Long = 0L,
    var remindTime: Long = 0L,
    var gameName: String = "",
    var dataList: ArrayList<Any> = arrayListOf(),
    var reserveNum: String = "",
    var playerTotal: String = "",
    var gameTag: String = "",
    var packageName: String = "",
    var gameIcon: String = "",
    var gameNamePrefix: String = "",
    var gameNameSuffix: String = "",
    var md5code: String = "",
    var reserve: Int = 0,
    var reserveStatus: Int = 0,
    var miniGame: Int = 0,
    var h5url: String = "",
    var gameScreens: String = "",
    var h5Game: Int = 0,
    var choicenessTagIcon: String = ""
) {
    /** The choiceness label shows when the game carries its icon. */
    fun hasChoicenessTagIcon(): Boolean = choicenessTagIcon.isNotEmpty()
}
