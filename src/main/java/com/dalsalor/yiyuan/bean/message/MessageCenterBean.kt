package com.dalsalor.yiyuan.bean.message

/**
 * One category of the message centre (messageType/getMessageTypeList): [type] 0 official, 1
 * interactions, 2 and 3 game-service orders, 4 interactions (second kind), 5 assistant; [redpoint]
 * the unread count; [delete] non-zero when the row may be swiped away.
 */
data class MessageCenterBean(
    var type: Int = 0,
    var name: String? = "",
    var icon: String? = "",
    var content: String? = "",
    var time: String? = "",
    var redpoint: Int = 0,
    var delete: Int = 0
)
