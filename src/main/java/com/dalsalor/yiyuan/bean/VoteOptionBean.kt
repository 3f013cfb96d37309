package com.dalsalor.yiyuan.bean

import java.io.Serializable

/**
 * 发帖投票的一个选项，data 为选项文字。
 */
data class VoteOptionBean(
    var data: String = ""
) : Serializable
