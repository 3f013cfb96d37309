package com.dalsalor.yiyuan.bean.message

data class NewMessageDetailBean(
    var msgType: Int = 0,
    var title: String = "",
    var id: String = "",
    var extField: ExtFieldBean? = null,
    var content: ContentBean? = null,
    var secondContent: SecondContentBean? = null,
    var memberIdentityList: List<Any> = emptyList(),
    var openid: String = "",
    var templateMsg: String = ""
) {
    data class ContentBean(
        var truncateText: String = ""
    )

    data class SecondContentBean(
        var truncateText: String = ""
    )
}
