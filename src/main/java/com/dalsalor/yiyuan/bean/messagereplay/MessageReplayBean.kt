package com.dalsalor.yiyuan.bean.messagereplay

class MessageReplayBean {
    data class Data(
        var commentId: String = "",
        var openid: String = "",
        var nickname: String = "",
        var enterType: Int = 0,
        var code: Boolean = false,
        var data: DataBean? = null,
        var message: String = "",
        var highlightBg: Boolean = false,
        var memberIdentityList: List<Any> = emptyList(),
        var userid: String = "",
        var showReplay: Boolean = false,
        var replyType: Int = 0,
        var replyNickname: String = "",
        var comment: String = "",
        var praiseSelf: Boolean = false,
        var picList: String = "",
        var showTop: Boolean = false,
        var showCollect: Boolean = false,
        var os: String = "",
        var collectStatus: String = ""
    ) {
        data class DataBean(
            var likeShow: String = "",
            var type: String = "",
            var dataPage: String = ""
        )
    }
}
