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
        var sendUserAccId: String = "",
        var sendUserId: String? = null,
        var sendUserNickname: String? = null,
        var title: String? = null,
        var dataList: List<WikiItem>? = null
    ) {
        data class WikiItem(
            var id: String = "",
            var title: String? = null,
            var img: String? = null,
            var link: String? = null
        )
    }

    data class HotCommentDataBean(
        var shareUserAccId: String = "",
        var shareUserNickname: String? = null,
        var title: String? = null,
        var link: String? = null,
        var messageId: String? = null
    )

    data class ImTimingMessageVoBean(
        var body: String = "",
        var sendUserAccId: String = ""
    )
}
