/*
 * Nests the reply envelope (code, message), its Data, the Page and its Result rows, all data
 * classes with defaults. data, page and action default to fresh instances rather than null, and
 * every Result reuses MessageDetailBean.Data.Action to say what a tap opens.
 */
package com.dalsalor.yiyuan.bean.message

/**
 * A page of messages (message/listv2, listv3): [Data.page] holds the rows, plus the unread counts
 * of the message kinds.
 */
data class MessageBean(
    var code: Int = 0,
    var message: String? = "",
    var data: Data = Data()
) {
    data class Data(
        var id: String = "",
        var actMsgNum: Int = 0,
        var praiseMsgNum: Int = 0,
        var systemMsgNum: Int = 0,
        var fansMsgNum: Int = 0,
        var page: Page = Page()
    ) {
        /**
         * The defaults read as page 1 of size 10 with no pages or rows, so an unfilled Page looks
         * like an empty first page.
         */
        data class Page(
            var pageNo: Int = 1,
            var pageSize: Int = 10,
            var totalPages: Int = 0,
            var totalCount: Int = 0,
            var result: ArrayList<Result> = ArrayList()
        ) {
            /**
             * In Result, only title, content and createTime are nullable, so readers must handle
             * null on just those three.
             */
            data class Result(
                var id: String = "",
                var msgType: Int = 0,
                var title: String? = "",
                var content: String? = "",
                var createTime: String? = "",
                var readStatus: Int = 0,
                var openid: String = "",
                var focusStatus: Int = 0,
                var nickname: String = "",
                var profile: String = "",
                var icon: String = "",
                var objId: String = "",
                var objType: Int = 0,
                var commentId: String = "",
                var articleId: String = "",
                var gameName: String = "",
                var replyType: Int = 0,
                var url: String = "",
                var action: MessageDetailBean.Data.Action = MessageDetailBean.Data.Action()
            )
        }
    }
}
