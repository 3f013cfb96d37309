package com.dalsalor.yiyuan.bean.details

class TopicCommentBean {
    class DataPage {
        data class Result(
            var picList: String = "",
            var comment: String = "",
            var praiseSelf: Boolean = false,
            var replyNum: String = "",
            var replyList: List<ReplyList> = emptyList(),
            var commentId: CommentIdBean? = null,
            var openid: String = "",
            var memberIdentityList: List<Any> = emptyList(),
            var userid: String = "",
            var nickname: String = ""
        ) {
            class ReplyList
        }
    }
}
