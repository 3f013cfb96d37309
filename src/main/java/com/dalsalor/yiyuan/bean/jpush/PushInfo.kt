package com.dalsalor.yiyuan.bean.jpush

/**
 * 推送的附加字段（notificationExtras）：actionType 决定点开后去哪
 * （10-16 游戏详情，1 网页，4 游戏专题，26 群聊，27 消息详情，24 返利申请结果）。
 */
data class PushInfo(
    var messageId: Int = 0,
    var tid: String = "",
    var actionType: Int = 0,
    var classifygameid: Int = 0,
    var url: String = "",
    var id: Int = 0,
    var applyResultId: Int = 0
)
