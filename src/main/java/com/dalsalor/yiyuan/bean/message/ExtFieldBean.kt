package com.dalsalor.yiyuan.bean.message

import com.dalsalor.yiyuan.bean.message.reply.CommunityCommentReply
import com.dalsalor.yiyuan.bean.message.reply.GameCommentReply

/**
 * The extra fields of an interaction message: whether its text is a coin reward, and what a reply
 * to it is sent as: [businessType] 0 a community reply ([communityCommentReply]), 1 or 2 a game
 * comment reply ([gameCommentReply]).
 */
data class ExtFieldBean(
    var contentIsRewardCoin: Int = 0,
    var secondContentIsRewardCoin: Int = 0,
    var businessType: Int = -1,
    var communityCommentReply: CommunityCommentReply? = null,
    var gameCommentReply: GameCommentReply? = null
)
