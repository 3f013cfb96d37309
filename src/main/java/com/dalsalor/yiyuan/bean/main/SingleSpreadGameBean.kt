/*
 * Describes one game with its download URL, md5code, package name, name parts and tags, and flags
 * for H5 and tip display.
 */
package com.dalsalor.yiyuan.bean.main

data class SingleSpreadGameBean(
    var packageType: Int = 0,
    var gameId: String = "",
    var gameName: String = "",
    var downloadUrl: String = "",
    var gameTagList: ArrayList<GameTagListBean> = arrayListOf(),
    var gameIcon: String = "",
    var isH5Game: Boolean = false,
    var md5code: String = "",
    var packageName: String = "",
    var gameNamePrefix: String = "",
    var gameNameSuffix: String = "",
    var secondips: String = "",
    var firstTips: String = "",
    @get:JvmName("showTip") var showTip: Boolean = false,
    var choicenessTagIcon: String = "",
    var activityUrl: String = "",
    var gameOs: String = "",
    var h5url: String = ""
) {
    /** The choiceness label shows when the game carries its icon. */
    fun hasChoicenessTagIcon(): Boolean = choicenessTagIcon.isNotEmpty()
}
