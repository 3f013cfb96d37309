/*
 * Holds one page of a topic's comments: dataPage.result lists the comments, each with its own
 * replies in replyList, and the page and comment counts sit beside them.
 */
package com.dalsalor.yiyuan.bean.details

/**
 * dataPage is a val that may be null, so code reading the comments must handle a missing page.
 */
data class TopicCommentBean(
    var isSuccess: Boolean = false,
    var message: String = "",
    var data: List<Any> = emptyList(),
    var code: Int = 0,
    val dataPage: DataPage? = null,
    var commentCount: Int = 0
) {
    class DataPage {
        var result: ArrayList<Result> = arrayListOf()
        var totalPages: Int = 0
        var totalCount: Int = 0

        /**
         * replyNum arrives as text while likeNum is a number.
         */
        data class Result(
            var picList: String = "",
            var comment: String = "",
            var praiseSelf: Boolean = false,
            var os: String = "",
            var replyNum: String = "",
            var replyList: ArrayList<ReplyList> = arrayListOf(),
            var commentId: Int = 0,
            var openid: String = "",
            var memberIdentityList: ArrayList<Any> = arrayListOf(),
            var userid: String = "",
            var nickname: String = "",
            var creatTimeShow: String = "",
            var likeNum: Int = 0,
            var headImg: String = "",
            var frameImg: String = "",
            var oneself: String = "",
            var authDesc: String = "",
            var vIcon: String = ""
        ) {
            /**
             * The V icon and the auth text each show only when the server sent a non-empty value.
             */
            fun showVicon(): Boolean = vIcon.isNotEmpty()

            fun showAuthDesc(): Boolean = authDesc.isNotEmpty()

            class ReplyList(
                var replyType: Int = 0,
                var comment: String = "",
                var nickname: String = "",
                var replyNickname: String = "",
                var picList: String = ""
            )
        }
    }
}
