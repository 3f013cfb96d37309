package com.dalsalor.yiyuan.bean.welfare2.apply

import com.dalsalor.yiyuan.enums.WelfareTag

/** The apply form's head: the welfare's title, its game and its tags. */
data class WelfareApplyHeaderBean(
    val title: String,
    val gameIcon: String,
    val gameName: String,
    val tags: List<WelfareTag>
)
