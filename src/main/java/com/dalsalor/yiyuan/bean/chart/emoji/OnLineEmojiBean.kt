package com.dalsalor.yiyuan.bean.chart.emoji

data class OnLineEmojiBean(
    // Base64 of the emoji pack's download URL
    var packUrl: String = "",
    var packName: String = "",
    var dataList: List<OnLineEmojiDetailBean> = arrayListOf()
)
