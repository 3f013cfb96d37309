/*
 * A preview row under a first-level reply (replyVoList): author, text, pictures, reply type, the
 * nickname answered and any coin reward.
 */
package com.dalsalor.yiyuan.bean.community

data class CommunityDetailReplyVoBean(
    var replyType: Int = 0,
    var picList: List<String> = emptyList(),
    var author: Author? = null,
    var rewardCoinValue: Int = 0,
    var content: String = "",
    var replyNickname: String = "",
    var nickname: String = ""
)
