package com.dalsalor.yiyuan.bean.message

data class MessageDetailBean(
    var data: Data? = null
) {
    data class Data(
        var content: String = "",
        var msgListType: Int = 0,
        var title: String = "",
        var mid: String = ""
    ) {
        data class Action(
            var type: String = "",
            var args: String = ""
        ) {
            data class ActionBean(
                var link_id: String = "",
                var gametab: String = "",
                var gameid: String = "",
                var gameName: String = ""
            )
        }
    }
}
