package com.dalsalor.yiyuan.bean.main

data class MessageRedPointBean(
    var messageTips: String = ""
)
