/*
 * Waits 200 milliseconds without blocking, then records the given message as the current question
 * in the shared QuestionHelper.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.dalsalor.yiyuan.main.chat.model.helper.QuestionHelper
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.delay

suspend fun ChartReceiverModel.onAnswerClickDelay(message: IMMessage) {
    delay(200)
    QuestionHelper.instance.setCurrentQuestionMessage(message)
}
