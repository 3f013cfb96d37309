/*
 * A post's vote as CommunityAttachment.voteInfo carries it: title, deadline, status, VoteOptions
 * list and the multiple-choice flag.
 */
package com.dalsalor.yiyuan.bean.chart.share

data class VoteInfoBean(
    var deadline: Long = 0,
    var voteTitle: String = "",
    var voteTotal: String = "",
    var statusStr: String = "",
    var status: Int = 0,
    var voteOptions: List<VoteOptions> = emptyList(),
    var voteId: String = "",
    var multipleChoice: Int = 0
)
