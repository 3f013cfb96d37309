package com.dalsalor.yiyuan.bean.download

import java.io.File

/** A downloaded emoji pack: its Base64 and plain URLs, the saved file and its size in bytes. */
data class EmojiResourceBean(
    var base64Url: String = "",
    var downloadUrl: String = "",
    var file: File? = null,
    var total: Long = 0L
)
