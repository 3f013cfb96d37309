package com.dalsalor.yiyuan.bean.message

data class MessageCenterBean(
    var type: Int = 0
)
