package com.dalsalor.yiyuan.bean.chart.share

/**
 * One option of a vote: its text, whether this user chose it, and the share of the votes it has
 * (percent as text, process as the progress-bar value 0..100). status follows the vote's (0 = open).
 */
data class VoteOptions(
    var voteOptionId: String = "",
    var optionDesc: String = "",
    var selected: Boolean = false,
    var percent: String = "",
    var process: Int = 0,
    var status: Int = 0
)
