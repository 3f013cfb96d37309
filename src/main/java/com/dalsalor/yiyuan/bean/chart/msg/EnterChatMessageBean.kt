/*
 * Content shown on entering a group chat, with optional wiki, hot-comment and timed-message parts
 * besides plain strings. The wiki part becomes a WikiIndividualAttachment and the hot-comment part
 * a state-11 CommunityAttachment.
 */
package com.dalsalor.yiyuan.bean.chart.msg

data class EnterChatMessageBean(
    var businessTypeEnums: String = "",
    var wikiData: WikiDataBean? = null,
    var hotCommentData: HotCommentDataBean? = null,
    var imTimingMessageVo: ImTimingMessageVoBean? = null,
    var data: String = "",
    var id: String = "",
    var title: String = ""
) {
    /**
     * WikiIndividualAttachment keeps this whole and copies its title as the attachment title.
     */
    data class WikiDataBean(
        var id: String = "",
        var sendUserAccId: String = "",
        var sendUserId: String = "",
        var sendUserNickname: String = "",
        var title: String = "",
        var dataList: List<WikiItem> = emptyList()
    ) {
        data class WikiItem(
            var id: String = "",
            var title: String = "",
            var img: String = "",
            var link: String = ""
        )
    }

    /**
     * CommunityAttachment's constructor maps these fields; shareUserId becomes senderPlatformId
     * and messageId becomes hotTopicMessageId, while shareUserAccId is not copied.
     */
    data class HotCommentDataBean(
        var shareUserAccId: String = "",
        var shareUserId: String = "",
        var shareNickName: String = "",
        var messageId: String = "",
        var id: String = "",
        var title: String = "",
        var desc: String = "",
        var img: String = "",
        var link: String = ""
    )

    data class ImTimingMessageVoBean(
        var body: String = "",
        var sendUserAccId: String = ""
    )
}
