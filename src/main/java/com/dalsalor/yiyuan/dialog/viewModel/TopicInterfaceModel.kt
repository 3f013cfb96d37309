/*
 * Posts two IM requests, a reply in a topic's comment thread and the turning of an IM message into
 * a topic comment, and reports each result through a StringIntCallback2 on the main thread. Both
 * methods follow the same steps: build a parameter map, pass any request already stored in
 * subscriptionMap under the endpoint key to disposeSafely, subscribe, and store the new Disposable
 * under that key. On success the server message goes to onString. A server-side failure sends its
 * code and message to onIntString, and an error in the stream reports code 1.
 */
package com.dalsalor.yiyuan.dialog.viewModel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseViewModel
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import app.ui.common.callback.StringIntCallback2

/**
 *文件名称：TopicInterfaceModel TopicInterfaceModel
 */
class TopicInterfaceModel: BaseViewModel() {
    /**
     * 话题详情的回复
     *
     * @param commentId  评论id
     * @param content    评论内容
     * @param tid        话题id
     * @param contentType  内容类型
     * @param sendAccId 发送人接受人
     * @param replayTopicMessageId 回复消息的id
     * @param replyMessageId 被回复消息id
     * @param listener  结果回调 1 数据回复错误
     */
    fun replayTopicInterface(commentId: String,
                             content: String,
                             tid: String,
                             contentType: Int,
                             sendAccId: String,
                             replayTopicMessageId: String,
                             replyMessageId: String,
                             listener: StringIntCallback2) {
        val key = "yunXinImApp/imCommentReply"
        val map = HashMap<String, Any>()
        map["commentId"] = commentId
        map["content"] = content
        map["tid"] = tid
        map["sendAccId"] = sendAccId
        map["contentType"] = contentType
        // The argument is named replayTopicMessageId but is sent under the key
        // replyTopicMessageId.
        map["replyTopicMessageId"] = replayTopicMessageId
        map["replyMessageId"] = replyMessageId

        // The earlier subscription goes to disposeSafely before the new request starts, so
        // subscriptionMap tracks at most one request for this key.
        val disposable = this.subscriptionMap[key]
        RxUtils.disposeSafely(disposable)
        val submit = BTApp.getInstances().httpServer.imCommentReply(this.setPostParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    subscriptionMap[key] = null
                    if (it.isSuccess) {
                        listener.onString(it.message)
                    } else {
                        listener.onIntString(it.code, it.message)
                    }
                }, {
                    // Any error signalled by the stream is reported as code 1, with an empty
                    // string when the throwable carries no message.
                    listener.onIntString(1, it.message ?: "")
                })

        subscriptionMap[key] = submit
    }

    /**
     * IM 消息转话题
     * @param tid 话题id
     * @param messageContent  评论内容
     * @param messageId  云信消息id
     * @param serverId 云信服务器消息id
     * @param listener  结果回调 1 数据回复错误
     */
    fun tranToTopicInterface(tid: String,
                             messageContent: String,
                             messageId: String,
                             serverId: String,
                             listener: StringIntCallback2) {
        val key = "yunXinImApp/imMessage2Comment"
        val map = HashMap<String, Any>()
        map["tid"] = tid
        map["messageContent"] = messageContent
        map["messageId"] = messageId
        // The serverId argument is sent under the key serverMessageId.
        map["serverMessageId"] = serverId

        val disposable = this.subscriptionMap[key]
        RxUtils.disposeSafely(disposable)
        val submit = BTApp.getInstances().httpServer.imMessage2Comment(this.setPostParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    subscriptionMap[key] = null
                    if (it.isSuccess) {
                        listener.onString(it.message)
                    } else {
                        listener.onIntString(it.code, it.message)
                    }

                }, {
                    listener.onIntString(1, it.message ?: "")
                })

        subscriptionMap[key] = submit
    }
}
