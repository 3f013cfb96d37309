package com.dalsalor.yiyuan.bean.download

data class EmojiResourceBean(
    var base64Url: String = "",
    var downloadUrl: String = ""
)
