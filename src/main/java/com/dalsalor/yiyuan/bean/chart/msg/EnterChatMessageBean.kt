package com.dalsalor.yiyuan.bean.chart.msg

data class EnterChatMessageBean(
    var businessTypeEnums: String = "",
    var wikiData: WikiDataBean? = null,
    var hotCommentData: HotCommentDataBean? = null,
    var imTimingMessageVo: ImTimingMessageVoBean? = null,
    var data: String = "",
    var id: String = "",
    var title: String = ""
) {
    data class WikiDataBean(
        var sendUserAccId: String = ""
    )

    data class HotCommentDataBean(
        var shareUserAccId: String = ""
    )

    data class ImTimingMessageVoBean(
        var body: String = "",
        var sendUserAccId: String = ""
    )
}
