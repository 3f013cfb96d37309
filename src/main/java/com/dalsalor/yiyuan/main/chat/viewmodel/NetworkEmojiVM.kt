/*
 * Fetches the emoji tabs and the emojis of one tab, and collects an emoji, through the app's HTTP
 * server. Results are posted to LiveData that views read through the three getters. Each request
 * is stored in the inherited subscriptionMap, keyed by its endpoint path. A new call disposes a
 * still running request under the same key and then stores its own Disposable there, and its
 * callbacks reset that entry to null when they run. Server-side failures of the two list loads,
 * and all transport errors, go to the optional ErrorCallback, while the collect answer is posted
 * whether it succeeded or not.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.emoji.NetworkEmojiBean
import com.dalsalor.yiyuan.bean.chart.emoji.NetworkEmojiTabBean
import com.dalsalor.yiyuan.bean.classifyGame.SingleLiveEvent
import tsch.stech.qtech.util.AppLogUtil
import tsch.stech.qtech.visibility.ApiResponse2
import tsch.stech.qtech.visibility.ErrorCallback
import io.reactivex.disposables.Disposable

class NetworkEmojiVM : BaseVM<ApiResponse2>() {
    /**
     * Used only when logging the transport errors of the three requests.
     */
    private val TAG: String = "----NetworkEmojiVM-----"
    private val tabListLiveData = MutableLiveData<List<NetworkEmojiTabBean>>()
    private val emojiListLiveData = MutableLiveData<List<NetworkEmojiBean>>()
    /**
     * Receives every collect answer, including unsuccessful ones, so observers must check the
     * model themselves.
     */
    private val collectResult = SingleLiveEvent<BaseDataModel<String>>()

    fun getTabListLiveData(): MutableLiveData<List<NetworkEmojiTabBean>> {
        return tabListLiveData
    }

    fun getEmojiListLiveData(): MutableLiveData<List<NetworkEmojiBean>> {
        return emojiListLiveData
    }

    fun getCollectResult(): SingleLiveEvent<BaseDataModel<String>> {
        return collectResult
    }

    /**
     * Loads the emojis of the given tab into [emojiListLiveData],
     * cancelling a still running request of the same kind first.
     */
    fun loadEmojiList(tabId: Int, onError: ErrorCallback<String>? = null) {
        val map: MutableMap<String, Any> = HashMap()
        map["tabId"] = tabId
        // Disposing the earlier request means that when tabs change quickly, only the last
        // requested tab reaches emojiListLiveData: a reply for tab 3 still pending after a switch
        // to tab 5 is dropped.
        var subscription: Disposable? = subscriptionMap["yunXinImApp/emojiTabJoinImageList"]
        if (subscription != null && !subscription.isDisposed) {
            subscription.dispose()
        }
        subscription =
            BTApp.getInstances().httpServer.emojiTabJoinImageList(BasePresenter.setGetParams(map))
                .subscribe({
                    // A null entry marks that no request is in flight, so the next call skips the
                    // dispose step.
                    subscriptionMap["yunXinImApp/emojiTabJoinImageList"] = null
                    if (it.isSuccess) {
                        // postValue may be called off the main thread, and if several values are
                        // posted before delivery, observers see only the last.
                        emojiListLiveData.postValue(it.dataList)
                    } else {
                        onError?.showErrorMsg(it.message)
                    }
                }, {
                    subscriptionMap["yunXinImApp/emojiTabJoinImageList"] = null
                    // Transport errors reach the caller with the throwable's text appended and are
                    // also logged under TAG.
                    onError?.showErrorMsg("发生错误$it")
                    AppLogUtil.logError(TAG, "错误 = ${it.message}")
                })


        // Stored after subscribing so that the next call of this method can cancel this request.
        subscriptionMap["yunXinImApp/emojiTabJoinImageList"] = subscription
    }

    /**
     * Loads the emoji tabs into [tabListLiveData],
     * cancelling a still running request of the same kind first.
     */
    fun loadTabList(onError: ErrorCallback<String>?) {
        val map: MutableMap<String, Any> = HashMap()
        // Same cancel-then-replace pattern as loadEmojiList, keyed on the tab-list path, with an
        // empty parameter map because this request sends no arguments.
        var subscription: Disposable? = subscriptionMap["yunXinImApp/emojiTabList"]
        if (subscription != null && !subscription.isDisposed) {
            subscription.dispose()
        }
        subscription =
            BTApp.getInstances().httpServer.emojiTabList(BasePresenter.setGetParams(map))
                .subscribe({
                    subscriptionMap["yunXinImApp/emojiTabList"] = null
                    if (it.isSuccess) {
                        tabListLiveData.postValue(it.dataList)
                    } else {
                        onError?.showErrorMsg(it.message)
                    }
                }, {
                    subscriptionMap["yunXinImApp/emojiTabList"] = null
                    onError?.showErrorMsg("发生错误$it")
                    AppLogUtil.logError(TAG, "错误 = ${it.message}")
                })


        subscriptionMap["yunXinImApp/emojiTabList"] = subscription
    }


    /**
     * Collects the given emoji and posts the server's answer to [collectResult].
     */
    fun addEmojiToSelfEmoji(emojiId: Int, onError: ErrorCallback<String>? = null) {
        val map: MutableMap<String, Any> = HashMap()
        map["emojiId"] = emojiId
        // Unlike the two list loads, this request sends POST parameters. A second collect started
        // before the first answers cancels the first, so only its answer is posted.
        var subscription: Disposable? = subscriptionMap["yunXinImApp/emojiCollect"]
        if (subscription != null && !subscription.isDisposed) {
            subscription.dispose()
        }
        subscription =
            BTApp.getInstances().httpServer.emojiCollect(BasePresenter.setPostParams(map))
                .subscribe({
                    subscriptionMap["yunXinImApp/emojiCollect"] = null
                    collectResult.postValue(it)
                }, {
                    subscriptionMap["yunXinImApp/emojiCollect"] = null
                    onError?.showErrorMsg("发生错误$it")
                    AppLogUtil.logError(TAG, "错误 = ${it.message}")
                })

        subscriptionMap["yunXinImApp/emojiCollect"] = subscription
    }


}
