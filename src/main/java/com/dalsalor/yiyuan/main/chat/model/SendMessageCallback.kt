/*
 * Receives the result of sending one IM message and updates the shared input model. Exceptions and
 * failures clear the sending flag and show a toast. Success notifies the question helper and the
 * receiver, then resets the input and the selected game.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.dalsalor.yiyuan.main.chat.model.helper.QuestionHelper
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.norteria.yiyuan.R
import tsch.stech.qtech.util.AppLogUtil
import app.core.common.util.ext.StringUtils2
import tsch.stech.sq.analytics.ToastUtil

internal class SendMessageCallback(
    private val message: IMMessage,
    private val model: ChartInputModel,
) : RequestCallback<Void> {
    override fun onException(throwable: Throwable?) {
        model.sending = false
        // The logged suffix is the result of printStackTrace() (Unit or null), not the exception text.
        AppLogUtil.logInfo("NimManager", "发送失败 code:" + throwable?.printStackTrace())
        ToastUtil.show(R.string.string_nim_system_error)
    }

    override fun onFailed(code: Int) {
        model.sending = false
        // A group muted while away gets its own toast and keeps the message in local history.
        if (ReceiverUtil.getInstance().isAwayMuted(model.tid, model.sessionType)) {
            StringUtils2.showToast(ResExpFun.getString2(R.string.string_group_away_mute))
            return
        }
        StringUtils2.showToast(ResExpFun.getString2(R.string.string_nim_code_error) + code)
        // For any other failure code, the message is removed from local history after the toast
        // shows the code.
        NimManager.getInstance().deleteMessageHistory(message)
    }

    override fun onSuccess(aVoid: Void?) {
        QuestionHelper.instance.onAnswerSent()
        ReceiverUtil.getInstance().onMessageSent(message)
        model.resetInputState()
        // Cleared only on success, so failures leave the selected game info in place.
        model.discussSelectedGameInfo = null
    }
}
