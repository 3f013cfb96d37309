package com.dalsalor.yiyuan.bean.details

data class GameCommentBean(
    var code: Int = 0,
    var message: String? = null,
    var data: Data = Data()
) {
    class Data {
        /** Whether the server lets this user write a review. */
        var canComment: Boolean = false
        var orderTypeList: List<OrderType>? = null
        var dataPage: DataPage = DataPage()

        class DataPage {
            var totalPages: Int = 0
            var result: ArrayList<Result> = arrayListOf()

            /** One comment; its replies (replyList) are of the same shape, with replyType and replyNickname. */
            data class Result(
                var commentId: Int = 0,
                var picList: String? = null,
                var memberIdentityList: List<Any>? = null,
                var userid: Int = 0,
                var praiseSelf: Boolean = false,
                var comment: String = "",
                var os: String = "",
                var replyNum: String = "0",
                var openid: String = "",
                var nickname: String = "",
                var headImg: String = "",
                var authType: Int = 0,
                var replyList: List<Result> = emptyList(),
                var replyType: Int = 0,
                var replyNickname: String = "",
                var frameImg: String = "",
                var vIcon: String = "",
                var goodIcon: String = "",
                var starNum: Float = 0f,
                var creatTimeShow: String = "",
                var gameTimesShow: String = "",
                var phoneModel: String = "",
                var likeCountStr: String = "",
                var replayCountStr: String = "",
                var oneself: Boolean = false,
                /** Set by the screen: the last row shown hides its divider and offers "look more". */
                var notShowSplit: Boolean = false,
                var showLookMore: Boolean = false
            ) {
                /** The avatar frame shows when the user wears one. */
                fun showFrameImg(): Boolean = frameImg.isNotEmpty()

                fun showVIcon(): Boolean = vIcon.isNotEmpty()

                fun showGoodIcon(): Boolean = goodIcon.isNotEmpty()
            }
        }
    }
}
