package com.dalsalor.yiyuan.bean.classifyGame

import com.dalsalor.yiyuan.bean.main.GameTagListBean

data class SubGift648GameBean(
    var gameTagList: List<GameTagListBean> = emptyList(),
    var tagList: List<Any> = emptyList(),
    var gameOs: String = "",
    var gameId: String = "",
    var playersNum: Int = 0,
    var status: String = "",
    var downloadUrl: String = "",
    var miniGameAppid: String = "",
    var serviceTime: Long = 0L
)
