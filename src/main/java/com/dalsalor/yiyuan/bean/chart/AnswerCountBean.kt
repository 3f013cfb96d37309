package com.dalsalor.yiyuan.bean.chart

data class AnswerCountBean(
    var messageId: String = "",
    /** How many answers the question message has. */
    var answerCount: Int = 0
)
