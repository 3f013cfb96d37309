package com.dalsalor.yiyuan.bean.chart.msg

/** The business info asked for the messages of a room: per message, the business types and their ids. */
data class BusRequestParams(
    var tid: String = "",
    var messageList: List<MessageList> = emptyList()
) {
    /** One id of a business object (a post, a vote, a game), with the extra field some carry. */
    data class BusinessIds(
        var businessId: String? = "",
        var extField: String? = ""
    )

    data class BusinessList(
        var businessType: Int = 0,
        var businessIds: List<BusinessIds> = emptyList()
    )

    data class MessageList(
        var messageId: String = "",
        var businessList: List<BusinessList> = emptyList()
    )
}
