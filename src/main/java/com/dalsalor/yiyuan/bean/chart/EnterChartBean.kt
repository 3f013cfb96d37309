package com.dalsalor.yiyuan.bean.chart

data class EnterChartBean(
    var dataList: List<DataList> = emptyList(),
    var code: Int = 0,
    var message: String = "",
    var canSeeQuestion: Boolean = false
) {
    data class DataList(
        var realRoomName: String = "",
        var tid: String = "",
        var roomId: String = "",
        var roomName: String = "",
        var accid: String = "",
        var gameId: Int = 0,
        var gameName: String = "",
        var firstEnterGameRoom: String = "",
        var todayFirstEnterRoom: String = "",
        var notice: Notice? = null,
        var giftCode: String = "",
        var mute: String = "",
        var backgroundImg: String = "",
        var communityRule: String = "",
        var sessionType: Int = 0,
        var hasCommunityRed: Boolean = false,
        var communityId: String = ""
    ) {
        data class CommunityNotice(
            var title: String = "",
            var content: String = ""
        )

        class Notice
    }
}
