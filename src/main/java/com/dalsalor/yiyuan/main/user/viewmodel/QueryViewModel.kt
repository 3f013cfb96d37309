/*
 * Queries the payment status of one order and passes the outcome to BaseVM's setData. The running
 * query is kept in subscriptionMap under one fixed key, so a new queryOrder disposes a
 * still-active earlier query first. A null response or any error becomes an ApiResponse2 with code
 * 1.
 */
package com.dalsalor.yiyuan.main.user.viewmodel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM

import io.reactivex.schedulers.Schedulers
import tsch.stech.qtech.visibility.ApiResponse2
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 *  -------------------------------
 *  @move 支付结果查询ViewModel
 *  -------------------------------
 */
class QueryViewModel : BaseVM<ApiResponse2>() {

    /**
     * 查询订单支付结果
     *
     * @param orderId 交易单号
     */
    fun queryOrder(orderId: String) {
        val params = hashMapOf<String, Any>()
        params["orderId"] = orderId
        // 取消上一次未完成的查询
        val subscription = subscriptionMap["recharge/ttborderstatus"]
        if (subscription != null && !subscription.isDisposed) {
            subscription.dispose()
        }
        var observable = BTApp.getInstances().httpServer.getTtbOrderStatus(setGetParams(params))
        observable = observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())

        val newSubscription = observable.subscribe({
            // The key is cleared before setData, so a later queryOrder finds nothing to dispose.
            subscriptionMap["recharge/ttborderstatus"] = null
            if (it != null) {
                setData(it)
            } else {
                val result = ApiResponse2()
                result.code = 1
                setData(result)
            }
        }, {
            val result = ApiResponse2()
            result.code = 1
            setData(result)
        })

        // The new subscription is stored only after subscribe returns.
        subscriptionMap["recharge/ttborderstatus"] = newSubscription
    }
}
