package com.dalsalor.yiyuan.bean.details

data class GameCommentBean(
    var data: List<GameWelfareCommunityBean> = emptyList(),
    var code: Int = 0
) {
    class Data {
        class DataPage {
            data class Result(
                var commentId: CommentIdBean? = null,
                var picList: List<Any> = emptyList(),
                var memberIdentityList: List<Any> = emptyList(),
                var userid: String = "",
                var praiseSelf: String = "",
                var comment: String = "",
                var os: String = "",
                var replyNum: String = "",
                var openid: String = "",
                var nickname: String = "",
                var authType: Int = 0,
                var replyList: List<Any> = emptyList(),
                var frameImg: String = ""
            ) {
                /** The avatar frame shows when the user wears one. */
                fun showFrameImg(): Boolean = frameImg.isNotEmpty()
            }
        }
    }
}
