package com.dalsalor.yiyuan.bean

/**
 * yunXinImApp/imGameCard: the game cards recommended in a group. nowTime is the server's clock
 * (ms), nextHoldUpTime when to ask again (s); each card counts down countNum seconds before its
 * endTime (s). title, text and background are given once for all cards.
 */
class GetImGameCardBean(
    var dataList: List<Data> = emptyList(),
    var title: String? = null,
    var text: String? = null,
    var background: String? = null,
    var nowTime: Long? = null,
    var nextHoldUpTime: Long? = null
) {
    data class Data(
        var title: String? = null,
        var text: String? = null,
        var background: String? = null,
        var countNum: Long? = null,
        var endTime: Long? = null,
        var showTime: Long? = null,
        var isUserReserved: Boolean = false,
        var downloadUrl: String = "",
        var gameId: Int = 0,
        var packageName: String = "",
        var md5code: String = "",
        var status: Int = 0,
        var reserve: Int = 0,
        var gameName: String = "",
        var gameOs: String = "",
        var miniGameAppid: String = "",
        var miniGame: Int = 0,
        var h5url: String = "",
        var gameScreens: String = "",
        var gameIcon: String = "",
        var gameTagList: List<com.dalsalor.yiyuan.bean.main.GameTagListBean> = emptyList()
    ) {
        /** A game taking reservations (reserve 2) shows the reserve button instead of download. */
        val showOrderBtn: Boolean get() = reserve == 2
        val showDownloadBtn: Boolean get() = !showOrderBtn && downloadUrl.isNotEmpty()
        /** An H5 game or a mini game can be played at once. */
        val showH5GameBtn: Boolean get() = h5url.isNotEmpty() || miniGame == 1
    }
}
