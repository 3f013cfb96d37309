package com.dalsalor.yiyuan.bean.classifyGame

import com.dalsalor.yiyuan.bean.main.GameTagListBean

/**
 * One game on a discover card. DiscoverHeadGameAdapter builds it positionally from the 648 gift,
 * 648 voucher, topic and category beans, so the parameter order is the one those calls use.
 */
data class DiscoverGameBean(
    var gameTagList: ArrayList<GameTagListBean> = arrayListOf(),
    var gameId: Int = 0,
    var gameName: String = "",
    var gameIcon: String = "",
    var score: String = "",
    var gameTag: String = "",
    var choicenessTagIcon: String = "",
    var openServerTimeStr: String = "",
    var reserveNum: String = "",
    var playerTotal: String = "",
    var type: String = "",
    var tagList: ArrayList<String> = arrayListOf(),
    var playersNum: String = "",
    var data: String = "",
    var secondName: String = "",
    var shortdesc: String = "",
    var iconUrl: String = "",
    var pcImg: String = "",
    var pcImgBig: String = "",
    var videoPath: String = "",
    var videoPic: String = "",
    var voucherCount: String = "",
    var status: Int = 0,
    var gameType: Int = 0,
    var cloudGame: Int = 0,
    var gameDiscountRatio: String = "",
    var gameNamePrefix: String = "",
    var gameNameSuffix: String = "",
    var gameSize: String = "",
    var downloadUrl: String = "",
    var gameScreens: String = "",
    var h5url: String = "",
    var h5Game: Int = 0,
    var gameOs: Int = 0,
    var miniGame: Int = 0,
    var miniGameAppid: String = "",
    var versionName: String = "",
    var versionCode: Int = 0,
    var apkName: String = "",
    var packageName: String = "",
    var md5code: String = "",
    var reserve: Int = 0,
    var reserveStatus: Int = 0,
    var recommendReason: String = "",
    var serviceTime: String = "",
    var remindTime: Long = 0L,
    var startServiceTime: Long = 0L,
    var firstServiceTime: String = ""
) {
    var dataList: ArrayList<Any> = arrayListOf()

    /** The choiceness label shows when the game carries its icon. */
    fun hasChoicenessTagIcon(): Boolean = choicenessTagIcon.isNotEmpty()

    /** The score shows when the server sent one that is not zero. */
    fun gameScoreVisibility(): Boolean = score.isNotEmpty() && score.toDoubleOrNull() != 0.0

    /** The gap between score and tag shows only when both are there. */
    fun visibilityGap01(): Boolean = gameScoreVisibility() && gameTag.isNotEmpty()
}
