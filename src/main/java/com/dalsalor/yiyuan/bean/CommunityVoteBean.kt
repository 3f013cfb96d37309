/*
 * Holds a vote: title, deadline, a multipleChoice value and a list of options, each carrying one
 * description.
 */
package com.dalsalor.yiyuan.bean

/**
 * @desc：投票实体类
 */

data class CommunityVoteBean(
		private val multipleChoice: Int?,
		private val voteOptions: List<VoteOptions>,
		private val deadline: Int?,
		private val voteTitle: String?
){
	data class VoteOptions(
			private val optionDesc: String?
	)
}
