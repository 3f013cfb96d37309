package com.dalsalor.yiyuan.bean.chart

data class AnswerCountBean(
    var messageId: String = ""
)
