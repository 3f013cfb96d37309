package com.dalsalor.yiyuan.bean.main

data class SingleSpreadGameBean(
    var packageType: Int = 0,
    var gameId: String = "",
    var gameName: String = "",
    var downloadUrl: String = "",
    @JvmField var gameTagList: ArrayList<GameTagListBean> = arrayListOf(),
    @JvmField var gameIcon: String = "",
    var isH5Game: Boolean = false,
    var md5code: String = "",
    var packageName: String = "",
    @JvmField var gameNamePrefix: String = "",
    @JvmField var gameNameSuffix: String = "",
    @JvmField var secondips: String = "",
    @JvmField var firstTips: String = "",
    @JvmField var showTip: Boolean = false,
    var choicenessTagIcon: String = ""
) {
    /** The choiceness label shows when the game carries its icon. */
    fun hasChoicenessTagIcon(): Boolean = choicenessTagIcon.isNotEmpty()
}
