/*
 * Fetches money-card member info and limited-activity details, places card purchases and checks
 * order status, publishing each result to its own LiveData for an observing screen. Each request
 * method builds a parameter map and handles any earlier subscription stored under the same
 * endpoint tag in the shared subscriptionMap before storing the new one there. Successful results
 * reach LiveData, while nonzero codes, null bodies and stream errors go to the optional
 * ErrorCallback.
 */
package com.dalsalor.yiyuan.main.user.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardLimitActivitiesBean
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardMemberInfoBean
import com.dalsalor.yiyuan.bean.recharge.RechargeWrapData
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import tsch.stech.qtech.visibility.ApiResponse2
import tsch.stech.qtech.visibility.ErrorCallback
import tsch.stech.sq.analytics.EventReporter
import io.reactivex.schedulers.Schedulers

class MoneyCardMainViewModel : BaseVM<MoneyCardMemberInfoBean>() {
    /**
     * Each LiveData holder is created on first access, and its getter returns that same mutable
     * instance, so the poster and the observers share it.
     */
    private val userData by lazy {
        MutableLiveData<MoneyCardMemberInfoBean>()
    }

    private val payDataLazy by lazy {
        MutableLiveData<RechargeWrapData>()
    }

    private val payStatusLazy by lazy {
        MutableLiveData<ApiResponse2>()
    }

    private val limitActivitiesLazy by lazy {
        MutableLiveData<MoneyCardLimitActivitiesBean>()
    }

    fun getMemberInfoLiveData(): MutableLiveData<MoneyCardMemberInfoBean> = userData

    fun getPayStatus() = payStatusLazy

    fun getLimitActivitiesLiveData() = limitActivitiesLazy

    fun getPayData(): MutableLiveData<RechargeWrapData> = payDataLazy

    fun loadMemberInfo(errorCallback: ErrorCallback<String>?) {
        val params = hashMapOf<String, Any>()
        val tag = "investcard/getmemberinfonew"

        // Passes any subscription left under this tag to disposeSafely before a new request is
        // stored under it.
        val disposable = subscriptionMap[tag]
        RxUtils.instance.disposeSafely(disposable)

        subscriptionMap.put(
            tag,
            BTApp.getInstances().httpServer.investcard_getmemberinfonew(setGetParams(params))
                .compose(RxUtils.instance.dataModelTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Clearing the entry leaves nothing under the tag for the next call to handle.
                    subscriptionMap.put(tag, null)
                    getMemberInfoLiveData().postValue(it)
                }, {
                    subscriptionMap.put(tag, null)
                    // The throwable's text is appended to the message shown.
                    errorCallback?.showErrorMsg("发生错误$it")
                })
        )
    }

    fun loadLimitActivities(errorCallback: ErrorCallback<String>?) {
        val params = hashMapOf<String, Any>()
        val tag = "investCardLimit/getActivityDetail"

        val disposable = subscriptionMap[tag]
        // Disposes only a still-live earlier request, so a repeated call replaces the one in
        // flight.
        if (disposable != null && !disposable.isDisposed) disposable.dispose()

        // subscribeOn sends the network call to the io scheduler wherever it sits in the chain,
        // while observeOn makes the callbacks below run on the main thread.
        subscriptionMap.put(
            tag,
            BTApp.getInstances().httpServer.investCardLimit_getActivityDetail(
                setGetParams(params)
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    subscriptionMap.put(tag, null)
                    if (it != null) {
                        // Any nonzero code counts as failure, and the server's message is shown;
                        // data is posted only when code is 0.
                        if (it.code != 0) {
                            errorCallback?.showErrorMsg(it.message)
                            return@subscribe
                        }
                        getLimitActivitiesLiveData().postValue(it.data)
                    } else {
                        errorCallback?.showErrorMsg("error")
                    }
                }, {
                    errorCallback?.showErrorMsg("error1")
                })
        )
    }

    fun checkOrderStatus(
        orderId: String,
        errorCallback: ErrorCallback<String>?
    ) {
        // The order id is the only parameter and is sent through setPostParams.
        val params = hashMapOf<String, Any>(
            "orderId" to orderId
        )

        val tag = "investcard/investCardOrderStatus"

        val disposable = subscriptionMap[tag]
        if (disposable != null && !disposable.isDisposed) disposable.dispose()

        subscriptionMap.put(
            tag,
            BTApp.getInstances().httpServer.investcard_investCardOrderStatus(
                setPostParams(params)
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    subscriptionMap.put(tag, null)
                    if (it != null) {
                        if (it.code != 0) {
                            errorCallback?.showErrorMsg(it.message)
                            return@subscribe
                        }
                        // Posts the whole response rather than its data, so the observer reads the
                        // status itself.
                        getPayStatus().postValue(it)
                    } else {
                        errorCallback?.showErrorMsg("error")
                    }
                }, {
                    errorCallback?.showErrorMsg("error1")
                })
        )
    }

    /**
     * Example: pay(5, 2, "a", false, cb) sends cardId=5, type=2, wap=1; with checkLimit true it
     * also sends activityId="a" and activityType=0.
     */
    fun pay(
        cardId: Int,
        type: Int,
        activityId: String,
        checkLimit: Boolean,
        errorCallback: ErrorCallback<String>?
    ) {

        val params = hashMapOf<String, Any>(
            "cardId" to cardId,
            "type" to type
        )

        // activityId is ignored unless checkLimit is true.
        if (checkLimit) {
            params["activityId"] = activityId
            params["activityType"] = 0
        }


        // wap is set to 1 on every purchase request.
        params["wap"] = 1

        val tag = "investcard/investCardBuy"

        val disposable = subscriptionMap[tag]
        RxUtils.instance.disposeSafely(disposable)

        subscriptionMap.put(
            tag,
            BTApp.getInstances().httpServer.investcard_investCardBuy(
                setPostParams(params)
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    subscriptionMap.put(tag, null)
                    if (it != null) {
                        if (it.code != 0) {
                            // Code 1010 also reports an analytics event before the server's
                            // message is shown.
                            if (it.code == 1010) {
                                EventReporter.reportNewCardPayHoldingClick()
                            }
                            errorCallback?.showErrorMsg(it.message)
                            return@subscribe
                        }
                        // The purchase type is wrapped with the response so the observer can tell
                        // which kind of purchase the payment data belongs to.
                        getPayData().postValue(RechargeWrapData(it, type))
                    } else {
                        errorCallback?.showErrorMsg("error")
                    }
                }, {
                    // The tag is cleared on failure too, so a later purchase finds no stale
                    // subscription.
                    subscriptionMap.put(tag, null)
                    errorCallback?.showErrorMsg("error")
                })
        )
    }
}
