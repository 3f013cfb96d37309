/*
 * Looks up a user id for an accid and adds an emoji to the user's own collection, each by one
 * server request whose result is posted to its own LiveData. Each request is tracked in
 * subscriptionMap under its endpoint key. A new call disposes any pending request with the same
 * key, and both callbacks clear that entry, so only the latest call posts. Errors are wrapped with
 * BaseDataModel.onFail using the throwable's message, so observers get a value in every case.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.utils.RxUtils
import tsch.stech.qtech.visibility.ApiResponse2

class EmojiDetailVM: BaseVM<ApiResponse2>() {

    /**
     * postValue lets the Rx callbacks deliver results from any thread.
     */
    val userIdLiveData = MutableLiveData<BaseDataModel<String>>()
    val emojiCollectLiveData = MutableLiveData<BaseDataModel<String>>()

    fun getUserIdByAcid(accid: String) {
        val paramsMap = HashMap<String, Any>()
        paramsMap["accid"] = accid
        val disposable = subscriptionMap["user/accidgetuserid"]
        RxUtils.disposeSafely(disposable)
        val observable = BTApp.getInstances()
            .httpServer
            .getUserIdByAccid(setPostParams(paramsMap))
        subscriptionMap["user/accidgetuserid"] = observable.subscribe({
            subscriptionMap["user/accidgetuserid"] = null
            userIdLiveData.postValue(it)
        }, {
            subscriptionMap["user/accidgetuserid"] = null
            userIdLiveData.postValue(BaseDataModel.onFail(it.message))
        })
    }

    fun addEmojiToSelfEmoji(emojiId: Int) {
        val paramsMap = HashMap<String, Any>()
        paramsMap["emojiId"] = emojiId
        val disposable = subscriptionMap["yunXinImApp/emojiCollect"]
        // Disposing the earlier collect request means that quick repeated calls post only the
        // newest result.
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
        subscriptionMap["yunXinImApp/emojiCollect"] = BTApp.getInstances().httpServer.collectEmoji(BasePresenter.buildPostParams(paramsMap))
            .subscribe({
                subscriptionMap["yunXinImApp/emojiCollect"] = null
                emojiCollectLiveData.postValue(it)
            }, {
                subscriptionMap["yunXinImApp/emojiCollect"] = null
                emojiCollectLiveData.postValue(BaseDataModel.onFail(it.message))
            })
    }
}
