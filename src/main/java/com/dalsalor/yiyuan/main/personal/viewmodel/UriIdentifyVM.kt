/*
 * Runs two network requests for the URL identification screen and delivers their results. The list
 * of intercept links goes out through interceptLiveData, and the identification result goes
 * through the base class's setData or the caller's ErrorCallback. Each request keeps its running
 * Disposable in subscriptionMap under its own key and disposes the previous one before starting,
 * so a repeated call cancels the earlier request and only the newest answer arrives.
 */
package com.dalsalor.yiyuan.main.personal.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.wiki.InterceptModel
import com.dalsalor.yiyuan.bean.wiki.UriIdentifyResult
import com.dalsalor.yiyuan.utils.RxUtils
import tsch.stech.qtech.visibility.ErrorCallback
import tsch.stech.sq.analytics.EventReporter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UriIdentifyVM: BaseVM<UriIdentifyResult>() {

    /**
     * Receives the server's InterceptModel on success, or a local model with code 1 and an empty
     * data list when the request fails, so observers get a value for both outcomes.
     */
    val interceptLiveData = MutableLiveData<InterceptModel>()

    fun getInterceptLink(){
        val paramsMap = HashMap<String,Any>()
        val disposable = subscriptionMap["gameWiki/getProtocol"]
        RxUtils.disposeSafely(disposable)
        val subscription = BTApp.getInstances().httpServer
            .getProtocol(setGetParams(paramsMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Clears the key once the request has finished, so the map only refers to requests
                // still running.
                subscriptionMap["gameWiki/getProtocol"] = null
                interceptLiveData.postValue(it)
            },{
                subscriptionMap["gameWiki/getProtocol"] = null
                interceptLiveData.postValue(
                    InterceptModel(code = 1,
                        data = arrayListOf(),
                        message = "获取拦截链接错误"))
                EventReporter.reportSignatureSaveClick(false)
            })
        // Stored after subscribe so the next call can find and dispose this request if it is still
        // running.
        subscriptionMap["gameWiki/getProtocol"] = subscription
    }


    fun getUriIdentifyData(url: String, onError: ErrorCallback<String>){
        val paramsMap = HashMap<String,Any>()
        paramsMap["url"] = url
        val disposable = subscriptionMap["/appapi/gameWiki/identifyUrl"]
        RxUtils.disposeSafely(disposable)
        val subscription = BTApp.getInstances().httpServer
            .identifyUrl(setPostParams(paramsMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                subscriptionMap["/appapi/gameWiki/identifyUrl"] = null
                // The code is compared as a string: only "0" counts as success and reaches
                // setData, while any other code, e.g. "1", shows the server's message through
                // onError instead.
                when(it.code){
                    "0" -> setData(it)
                    else -> onError.showErrorMsg(it.message)
                }
            },{
                subscriptionMap["/appapi/gameWiki/identifyUrl"] = null
                // Network or parsing failures go to the same callback with the Throwable's
                // message, which may be null.
                onError.showErrorMsg(it.message)
                EventReporter.reportSignatureSaveClick(false)
            })
        subscriptionMap["/appapi/gameWiki/identifyUrl"] = subscription
    }
}
