package com.dalsalor.yiyuan.bean.share

data class ShareBean(
    var gameId: String = "",
    var circleId: String = "",
    var communityId: String = "",
    var shareGroupListInfo: String = "",
    var fromType: Int = 0,
    var communityUserid: String = "",
    var officialCommunity: Int = 0,
    var communityBannedStatus: Boolean = false,
    var communityStatus: Int = 0,
    var clickType: Int = 0,
    var id: String = "",
    var oneself: String = "",
    var goodFlag: Int = 0,
    var url: String = ""
) {
    class Builder
}
