/*
 * Loads the message list page by page, deletes single messages and fetches message details from
 * the app's HTTP server, on behalf of a message fragment or any activity. Every request follows
 * the same steps: it disposes any pending request stored under its key in subscriptionMap, runs on
 * the IO scheduler, delivers on the main thread and keeps its Disposable under that key. Results
 * reach the UI through setData, the messageDetail LiveData or direct calls on the fragment or
 * activity.
 */
package com.dalsalor.yiyuan.main.message.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.message.MessageBean
import com.dalsalor.yiyuan.bean.message.MessageDetailBean
import com.dalsalor.yiyuan.main.message.fragment.MessageFragment
import com.dalsalor.yiyuan.utils.RxBus
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class MessageViewModel : BaseVM<MessageBean>() {

    /**
     * Sent unchanged with each list request; nothing in this class changes it, so the caller sets
     * it before asking for another page.
     */
    var pageNo = 1

    private var pageSize = 10

    val messageDetail = MutableLiveData<MessageDetailBean>()


    /**
     * 获取消息列表
     * @param activity 显示结果的页面
     */
    fun getMessageList(activity: MessageFragment) {
        val params = mapOf(
            "pageNo" to pageNo,
            "pageSize" to pageSize
        )

        // Disposing a still-running list request first means an older page's response is not
        // delivered after a newer request has started.
        val pending = subscriptionMap["message/listv2"]
        if (pending != null && !pending.isDisposed) {
            pending.dispose()
        }

        val disposable =
            BTApp.getInstances().httpServer.getMessageListV2(setGetParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    subscriptionMap["message/listv2"] = null
                    if (it.code == 0) {
                        setData(it)
                    } else {
                        activity.showErrorMsg(it.message)
                        activity.finishLoading()

                    }
                }, {
                    // Every stream error, not only a timeout, shows this fixed network message and
                    // ends the loading state.
                    activity.showErrorMsg("服务器连接超时，请检查网络是否可用")
                    activity.finishLoading()
                })
        subscriptionMap["message/listv2"] = disposable

    }

    fun deleteMessage(message: MessageBean.Data.Page.Result, activity: MessageFragment) {
        val params = HashMap<String, Any>()
        params["id"] = message.id

        // The key includes the message id, so deletes of different messages run side by side,
        // while a repeated delete of the same id disposes the earlier one.
        val pending = subscriptionMap["message/remove/${message.id}"]
        if (pending != null && !pending.isDisposed) {
            pending.dispose()
        }

        val disposable =
            BTApp.getInstances().httpServer.removeMessage(setGetParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    subscriptionMap["message/remove/${message.id}"] = null
                    if (it.code == 0) {
                        // The fragment drops the item only after the server confirms with code 0.
                        activity.removeMessage(message)

                    } else {
                        activity.showErrorMsg(it.message)
                    }
                }, {
                    activity.showErrorMsg("服务器连接超时，请检查网络是否可用")
                })
        subscriptionMap["message/remove/${message.id}"] = disposable
    }

    /**
     * 加载单条消息
     * type 为 1 时结果发布到 messageDetail，否则交给页面处理
     */
    fun loadMessageDetail(id: Int, activity: MessageFragment, type: Int = 1) {
        val params = HashMap<String, Any>()
        params["id"] = id

        // All fragment detail loads share one key, so only the most recent id's result is
        // delivered.
        val pending = subscriptionMap["message/detail"]
        if (pending != null && !pending.isDisposed) {
            pending.dispose()
        }

        val disposable =
            BTApp.getInstances().httpServer.getMessageDetail(setGetParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    subscriptionMap["message/detail"] = null
                    if (it.code == 0) {
                        // With the default type 1 the result goes to messageDetail observers; any
                        // other value, such as 2, passes it to the fragment's handleMessageDetail.
                        if (type == 1) {
                            messageDetail.postValue(it)
                        } else {
                            activity.handleMessageDetail(it)
                        }
                    } else {
                        activity.showErrorMsg(it.message)
                    }
                }, {
                    activity.showErrorMsg("服务器连接超时，请检查网络是否可用")
                })
        subscriptionMap["message/detail"] = disposable
    }

    fun loadMessageDetailInActivity(id: Int, activity: BaseActivity, type: Int = 1) {
        val params = HashMap<String, Any>()
        // Type 1 sends the id as "id" and type 2 as "messageId"; any other type sends no id at
        // all, and every type posts its result to messageDetail.
        when (type) {
            1 -> params["id"] = id
            2 -> params["messageId"] = id
        }
        // This key is separate from the fragment's detail key, so a load from an activity does not
        // dispose one started by the fragment.
        val pending = subscriptionMap["message/detailInActivity"]
        if (pending != null && !pending.isDisposed) {
            pending.dispose()
        }

        val disposable =
            BTApp.getInstances().httpServer.getMessageDetail(setGetParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    subscriptionMap["message/detailInActivity"] = null
                    if (it.code == 0) {
                        messageDetail.postValue(it)
                    } else {
                        activity.showErrorMsg(it.message)
                    }
                }, {
                    activity.showErrorMsg("服务器连接超时，请检查网络是否可用")
                })
        subscriptionMap["message/detailInActivity"] = disposable
    }

    fun postDetail(bean: MessageDetailBean) {
        // Publishes the detail on the app-wide RxBus without touching messageDetail.
        RxBus.getInstance().post(bean)
    }
}
