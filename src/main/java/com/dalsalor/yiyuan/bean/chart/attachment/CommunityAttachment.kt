package com.dalsalor.yiyuan.bean.chart.attachment

import com.dalsalor.yiyuan.bean.chart.msg.EnterChatMessageBean
import com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean

/**
 * 帖子/话题分享消息。state 9、10 为已删除；state 11 为热门话题（显示标题，发送者为 hotTopicShareNickName）。
 */
class CommunityAttachment(
    var id: String? = null,
    var title: String? = null,
    var desc: String? = null,
    var img: String? = null,
    var link: String? = null,
    var clickLink: String? = null,
    var state: Int = 0,
    var voteInfo: VoteInfoBean? = null,
    var groupPrefix: String? = null,
    var groupSuffix: String? = null,
    var leftHorn: String? = null,
    var rightHorn: String? = null,
    var linkMsgType: Int = 0,
    var linkJumpType: Int = 0,
    var topicType: Int = 0,
    var imageNum: Int = 0,
    var topicImgList: String? = null,
    var hotTopicShareNickName: String? = null,
    var hotTopicMessageId: String? = null
) : CustomAttachment(CustomAttachParser.COMMUNITY) {

    /** 进群时推送的热门话题 */
    constructor(hotComment: EnterChatMessageBean.HotCommentDataBean) : this(
        state = 11,
        hotTopicShareNickName = hotComment.shareUserNickname,
        title = hotComment.title,
        link = hotComment.link,
        hotTopicMessageId = hotComment.messageId
    )
}
