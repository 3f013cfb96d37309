package com.dalsalor.yiyuan.bean.chart.msg

data class BusRequestParams(
    var tid: String = "",
    var messageList: List<MessageList> = emptyList()
) {
    class BusinessIds

    class BusinessList

    class MessageList
}
