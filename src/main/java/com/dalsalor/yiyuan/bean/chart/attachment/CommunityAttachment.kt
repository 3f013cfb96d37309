package com.dalsalor.yiyuan.bean.chart.attachment

import com.dalsalor.yiyuan.bean.chart.msg.EnterChatMessageBean
import com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean

/**
 * A shared community post, reply (state 10, extField = the reply's id) or hot topic (state 11).
 * topicType is the post kind; linkMsgType 1 = an image link; a post with a vote carries voteInfo;
 * topicImgList is the post's images as a JSON array of URLs.
 */
class CommunityAttachment() : CustomAttachment(CustomAttachParser.COMMUNITY) {
    var groupPrefix: String? = null
    var groupSuffix: String? = null
    var leftHorn: String? = null
    var rightHorn: String? = null
    var imageNum: Int = 0
    var linkJumpType: Int? = null
    var linkMsgType: Int = 0
    var topicType: Int = 0
    var topicImgList: String? = null
    var voteInfo: VoteInfoBean? = null
    var hotTopicMessageId: String? = null
    var hotTopicShareNickName: String? = null

    /** The hot topic a group shows on entering (state 11). */
    constructor(hot: EnterChatMessageBean.HotCommentDataBean) : this() {
        state = 11
        id = hot.id
        title = hot.title
        desc = hot.desc
        img = hot.img
        link = hot.link
        hotTopicMessageId = hot.messageId
        hotTopicShareNickName = hot.shareNickName
        senderPlatformId = hot.shareUserId
    }
}
