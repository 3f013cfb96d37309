package com.dalsalor.yiyuan.bean.message

data class MessageBean(
    var data: Data? = null
) {
    data class Data(
        var id: String = "",
        var actMsgNum: Int = 0,
        var praiseMsgNum: Int = 0
    ) {
        class Page {
            data class Result(
                var id: String = "",
                var readStatus: Int = 0,
                var openid: String = "",
                var focusStatus: Int = 0,
                var nickname: String = "",
                var profile: String = "",
                var icon: String = ""
            )
        }
    }
}
