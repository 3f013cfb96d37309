package com.dalsalor.yiyuan.bean.chart

data class EmojiBean(
    var title: String = ""
)
