/*
 * Backs a message centre screen with three independent requests: loading the list of message
 * types, marking all messages read, and deleting one message type. Each request first hands any
 * earlier request under the same subscriptionMap key to RxUtils.disposeSafely, then stores its own
 * disposable under that key. The type list reaches observers through setData, and the other two
 * results go to their own LiveData fields. Failures are wrapped with onFail, so observers receive
 * one object for both outcomes.
 */
package com.dalsalor.yiyuan.main.message.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.message.MessageCenterBean
import com.dalsalor.yiyuan.utils.RxUtils

import java.util.HashMap

class MessageCenterViewModel : BaseVM<BaseDataListModel<MessageCenterBean>>() {

    /**
     * postValue delivers the value on the main thread, whatever thread the callback runs on.
     */
    val readAllResult = MutableLiveData<BaseDataModel<Any?>>()
    val deleteResult = MutableLiveData<BaseDataModel<MessageCenterBean>>()

    fun fetchMessageTypeList() {
        val parmas = HashMap<String, Any>()

        val fetchUserDataDisposed = subscriptionMap["messageType/getMessageTypeList"]
        RxUtils.disposeSafely(fetchUserDataDisposed)

        val subscribe = BTApp.getInstances().httpServer.getMessageTypeList(setGetParams(parmas))
            .subscribe(
                {
                    subscriptionMap["messageType/getMessageTypeList"] = null
                    setData(it)
                },
                {
                    // The error is converted to a failed list model, so setData observers also
                    // receive failures.
                    setData(BaseDataListModel.onFail(it.message))
                    subscriptionMap["messageType/getMessageTypeList"] = null
                }
            )

       subscriptionMap["messageType/getMessageTypeList"] = subscribe
    }

    fun readAllMessages() {
        // The request sends no fields of its own, only what setPostParams adds.
        val parmas = HashMap<String, Any>()

        val dispose = subscriptionMap["messageType/readAllMessages"]
        RxUtils.disposeSafely(dispose)

        val subscribe = BTApp.getInstances().httpServer.readAllMessages(setPostParams(parmas))
            .subscribe(
                {
                    subscriptionMap["messageType/readAllMessages"] = null
                    readAllResult.postValue(it)
                },
                {
                    readAllResult.postValue(BaseDataModel.onFail(it.message))
                    subscriptionMap["messageType/readAllMessages"] = null
                }
            )

        subscriptionMap["messageType/readAllMessages"] = subscribe
    }

    fun deleteMessageType(message: MessageCenterBean) {
        val params = HashMap<String, Any>()
        params["type"] = message.type

        val dispose = subscriptionMap["messageType/deleteMessagesType"]
        RxUtils.disposeSafely(dispose)
        val subscribe = BTApp.getInstances().httpServer.deleteMessagesType(
            setPostParams(params)
        ).subscribe({
            subscriptionMap["messageType/deleteMessagesType"] = null
            // The response data is replaced by the deleted entry, which tells observers which item
            // to remove.
            it.data = message
            deleteResult.postValue(it)
        }, {
            deleteResult.postValue(BaseDataModel.onFail(it.message))
            subscriptionMap["messageType/deleteMessagesType"] = null
        })
        subscriptionMap["messageType/deleteMessagesType"] = subscribe
    }
}
