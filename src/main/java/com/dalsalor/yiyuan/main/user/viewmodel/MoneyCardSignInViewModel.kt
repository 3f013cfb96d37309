/*
 * Runs three money-card sign-in actions: supplementary sign-in, award claim and exchange sign-in.
 * Each is one POST through the app's shared HTTP service, sending an empty parameter map passed
 * through setPostParams. Each call looks up its endpoint path in subscriptionMap, disposes any
 * earlier subscription under that key, then subscribes again and stores the new Disposable there,
 * so a repeat call abandons the earlier request. A non-null response is posted to the LiveData for
 * that action, while a null response or an error is sent to the caller's ErrorCallback, if one was
 * given.
 */
package com.dalsalor.yiyuan.main.user.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.utils.RxUtils
import tsch.stech.qtech.visibility.ApiResponse2
import tsch.stech.qtech.visibility.ErrorCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 签到/补签vm
 */
class MoneyCardSignInViewModel : BaseVM<ApiResponse2>() {
    /**
     * Created on first access; each LiveData only carries results of its own action, and a newer
     * response replaces the older value.
     */
    val signInExchange: MutableLiveData<ApiResponse2> by lazy {
        MutableLiveData()
    }
    val signInSupplement: MutableLiveData<ApiResponse2> by lazy {
        MutableLiveData()
    }
    val signInReceive: MutableLiveData<ApiResponse2> by lazy {
        MutableLiveData()
    }

    /**
     * 补签
     */
    fun supplementSignIn(errorLiveData: ErrorCallback<String>?) {
        // No fields are added here; the request body holds only what setPostParams contributes.
        val params = HashMap<String, Any?>()
        val key = "investcard/supplementsignin"
        // Keyed by endpoint path, so each action tracks at most one subscription at a time.
        var disposable = subscriptionMap[key]

        RxUtils.disposeSafely(disposable)
        disposable = BTApp.getInstances().httpServer
            .supplementSignIn(setPostParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Clearing the entry marks the request finished before the result is delivered.
                subscriptionMap[key] = null
                if (it != null) {
                    signInSupplement.postValue(it)
                } else {
                    errorLiveData?.showErrorMsg("error")
                }
            }, {
                subscriptionMap[key] = null
                errorLiveData?.showErrorMsg("error:$it")
            })

        subscriptionMap[key] = disposable
    }

    /**
     * 领取奖励
     */
    fun receiveAward(errorLiveData: ErrorCallback<String>?) {
        val params = HashMap<String, Any?>()
        val key = "subjectfront/newgetappsubjectrelbyid"
        var disposable = subscriptionMap[key]
        // A null or already-disposed entry is skipped; only a live one is cancelled.
        if (disposable?.isDisposed == false) {
            disposable.dispose()
        }
        disposable = BTApp.getInstances().httpServer.newGetAppSubjectRelById(setPostParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                subscriptionMap[key] = null
                if (it != null) {
                    signInReceive.postValue(it)
                } else {
                    errorLiveData?.showErrorMsg("error")
                }
            }, {
                // This fixed text does not include the throwable, unlike the other two actions.
                errorLiveData?.showErrorMsg("error1")
            })
        subscriptionMap[key] = disposable
    }

    /**
     * 兑换签到
     */
    fun exchangeSignIn(errorLiveData: ErrorCallback<String>?) {
        val params = HashMap<String, Any?>()
        val key = "investcard/exchangesignin"
        var disposable = subscriptionMap[key]

        RxUtils.disposeSafely(disposable)
        disposable = BTApp.getInstances().httpServer
            .exchangeSignIn(setPostParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap[key] = null
                if (it != null) {
                    signInExchange.postValue(it)
                } else {
                    errorLiveData?.showErrorMsg("error")
                }
            }, {
                subscriptionMap[key] = null
                errorLiveData?.showErrorMsg("error:$it")
            })

        // Stored after subscribe returns, so the entry refers to the subscription just created.
        subscriptionMap[key] = disposable
    }
}
