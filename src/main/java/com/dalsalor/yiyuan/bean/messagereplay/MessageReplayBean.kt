/*
 * Wraps one comment: a code and message around a Data that carries the author, text, pictures,
 * counters as strings, and layout values such as margins and split or empty flags. Data is
 * recursive, since replyList holds more Data, and three checks turn optional icon strings into
 * show-or-hide decisions.
 */
package com.dalsalor.yiyuan.bean.messagereplay

data class MessageReplayBean(
    var code: Int = 0,
    var message: String = "",
    var data: Data = Data()
) {
    /**
     * memberIdentityList is typed ArrayList<Any>, so its elements come back untyped and readers
     * must cast them.
     */
    data class Data(
        var commentId: Int = 0,
        var openid: String = "",
        var nickname: String = "",
        var memberIdentityList: ArrayList<Any> = arrayListOf(),
        var userid: String = "",
        var showReplay: Boolean = false,
        var replyType: Int = 0,
        var replyNickname: String = "",
        var comment: String = "",
        var praiseSelf: Boolean = false,
        var picList: String = "",
        var highlightBg: Boolean = false,
        var showTop: Boolean = false,
        var showCollect: Boolean = false,
        var os: String = "",
        var collectStatus: String = "",
        var collectTotal: String = "",
        var creatTimeShow: String = "",
        var headImg: String = "",
        var starNum: Int = 0,
        var gameTimesShow: String = "",
        var frameImg: String = "",
        var phoneModel: String = "",
        var goodIcon: String = "",
        var contentMarginStart: Int = 0,
        var replayCountStr: String = "",
        var likeCountStr: String = "",
        var showEmpty: Boolean = false,
        var contentMarginTop: Int = 0,
        var showSplit: Boolean = false,
        var oneself: String = "",
        var authType: Int = 0,
        var likeNum: String = "",
        /** On the detail's root comment: how many replies it has, this page of them, and the page count. */
        var replyNum: Int = 0,
        var replyList: ArrayList<Data> = arrayListOf(),
        var replyPageNum: Int = 0,
        var vIcon: String = ""
    ) {
        /**
         * Like showGoodIcon and showFrameImg, this is true for any non-empty string, including one
         * of only spaces.
         */
        fun showVIcon(): Boolean = vIcon.isNotEmpty()

        fun showGoodIcon(): Boolean = goodIcon.isNotEmpty()

        /** The avatar frame shows when the user wears one. */
        fun showFrameImg(): Boolean = frameImg.isNotEmpty()
    }
}
