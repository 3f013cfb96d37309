package com.dalsalor.yiyuan.bean.message

/**
 * One message opened from a list (message/get): its text and the [Data.action] that routes a tap:
 * [Data.Action.type] says what to open and [Data.Action.args] with what (a URL, a game, a topic, a
 * post or comment).
 */
data class MessageDetailBean(
    var code: Int = 0,
    var message: String? = "",
    var data: Data = Data()
) {
    val isSuccess: Boolean get() = code == 0

    data class Data(
        var id: String = "",
        var mid: String = "",
        var title: String? = "",
        var content: String = "",
        var msgType: Int = 0,
        var msgListType: Int = 0,
        var clickOrigin: Int = 0,
        var fansMsgNum: Int = 0,
        var createTime: String? = "",
        var action: Action = Action()
    ) {
        data class Action(
            var type: Int = 0,
            var args: ActionBean? = null
        ) {
            data class ActionBean(
                var url: String = "",
                var link_id: String = "",
                var gametab: Int = 0,
                var gameid: Int = 0,
                var gameName: String = "",
                var objId: String = "",
                var objType: Int = 0,
                var commentId: Int = 0,
                var articleId: String = "",
                var articleUrl: String = "",
                var applyResultId: Int = 0,
                var replyType: Int = 0,
                var replyCommentId: Int = 0,
                var replySecondCommentId: Int = 0,
                var tid: String? = "",
                var messageId: String? = null,
                var sendUserName: String? = null
            ) {
                fun hasSecondComment(): Boolean = replySecondCommentId != 0

                /** An @-mention carries the message and sender to jump to. */
                fun hasAitInfo(): Boolean = !messageId.isNullOrEmpty() && !sendUserName.isNullOrEmpty()
            }
        }
    }
}
