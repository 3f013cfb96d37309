/*
 * Sends an emoji reply for a chat message to the server and updates local reply state from the
 * answer. postReplyEmoji builds the request map, cancels any earlier request held under the same
 * key in subscriptionMap, and stores the new subscription in its place. The response is handled on
 * the main thread. On success, NimEmojiReplyManager drops the message's cached replies and reloads
 * them from remote. A failure flag or a thrown error shows a toast.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseViewModel
import com.dalsalor.yiyuan.main.chat.helper.NimEmojiReplyManager
import com.dalsalor.yiyuan.utils.RxUtils
import com.dalsalor.yiyuan.utils.TaskUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import tsch.stech.qtech.util.LogUtils
import app.core.common.util.StringChecks
import app.core.common.util.ext.StringUtils2
import tsch.stech.sq.analytics.ToastUtil

class ReplyEmojiViewModel : BaseViewModel() {

    fun postReplyEmoji(roomId: String, messageId: String, commonId: Int, commonName: String,
                       nickname: String, speakAccId: String) {
        val params = HashMap<String, Any>()
        params["roomId"] = roomId
        params["messageId"] = messageId
        params["commonId"] = commonId
        params["commonName"] = commonName
        params["nickname"] = nickname
        params["speakAccId"] = speakAccId

        // This key names the request in subscriptionMap, so a second call while one is pending
        // disposes the first and only the latest result is handled.
        val key = "yunXinImApp/emojiCommonReply"
        RxUtils.disposeSafely(subscriptionMap[key])

        subscriptionMap[key] = BTApp.getInstances().httpServer.postEmojiCommonReply(setPostParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    subscriptionMap[key] = null
                    LogUtils.logInfo("回复表情上报", response.message)
                    // isSuccess and isFail are checked separately, so a response with neither flag
                    // set only writes the log line.
                    if (response.isSuccess) {
                        // On success the toast appears only for a message StringChecks accepts; on
                        // failure the message is shown unchecked.
                        if (StringChecks.isValid(response.message)) {
                            StringUtils2.showToast(response.message)
                        }
                        // The cache entry is cleared before the remote reload below.
                        NimEmojiReplyManager.getInstance()
                                .removeCachedReply(messageId)
                        // the message's row takes its replies as they now stand, as a reply's own emoji does
                        NimEmojiReplyManager.getInstance().refreshEmojiReplyMessageByRemote(messageId)
                    }
                    if (response.isFail) {
                        StringUtils2.showToast(response.message)
                    }

                }) {
                    // Network or parse errors arrive here, and the toast is posted to the main
                    // thread.
                    TaskUtils.postToMain { ToastUtil.show(BTApp.getContext(), it.message) }
                }
    }

}
