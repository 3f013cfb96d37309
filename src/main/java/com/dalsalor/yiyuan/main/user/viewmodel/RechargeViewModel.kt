/*
 * Loads a page of play-game recharge entries through a suspending call and starts a recharge
 * request whose successful result is published through the base view model's data. Both methods
 * call the app's shared HTTP server and observe results on the main thread. recharge tracks its
 * pending request under one key in subscriptionMap, so a new call disposes an unfinished earlier
 * one.
 */
package com.dalsalor.yiyuan.main.user.viewmodel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.game.PlayGameRechargeBean
import com.dalsalor.yiyuan.bean.recharge.RechargeData
import com.dalsalor.yiyuan.bean.recharge.RechargeWrapData
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.schedulers.Schedulers
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import tsch.stech.qtech.visibility.ErrorCallback

class RechargeViewModel : BaseVM<RechargeWrapData>() {

    /**
     * Bridges the Rx request into a coroutine; a failed request resumes with null instead of
     * throwing, so callers only need a null check.
     */
    suspend fun getPlayGameList(pageNo: Int): PlayGameRechargeBean? {
        return suspendCancellableCoroutine { coroutine ->
            val map = HashMap<String, Any>().apply {
                put("pageNo", pageNo)
                put("pageSize", 20)
                put("useType", 1)
            }

            val apiResultObservable =
                BTApp.getInstances().httpServer.rechargeGameList(setGetParams(map))
            // Resumes with the bean only when it should pop up, otherwise with null
            val disposable = apiResultObservable.observeOn(mainThread())
                .subscribe({
                    if (it.code == 0 && it.isPop == 1) {
                        coroutine.resume(it)
                    } else {
                        coroutine.resume(null)
                    }
                }) {
                    coroutine.resume(null)
                }
            // Cancelling the calling coroutine disposes the request, so no resume is attempted
            // after cancellation.
            coroutine.invokeOnCancellation { disposable.dispose() }
        }
    }

    /**
     * A success with code 0 goes to setData wrapped with payType; other outcomes only reach error,
     * which may be null and then silences them.
     */
    fun recharge(price: Int, payType: Int, error: ErrorCallback<String>?) {
        val params: MutableMap<String, Any> = HashMap()
        params["ttbNums"] = price
        params["type"] = payType
        params["wap"] = 1

        // Disposing a still-pending request first means only the latest recharge call can deliver
        // a result.
        if (subscriptionMap["recharge/appttb"] != null) {
            if (subscriptionMap["recharge/appttb"]?.isDisposed == false) {
                subscriptionMap["recharge/appttb"]?.dispose()
            }
        }
        val apiResultObservable =
            BTApp.getInstances().httpServer.appRecharge(setPostParams(params))
        val disposable = apiResultObservable.observeOn(mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ t: RechargeData? ->
                run {
                    // Clears the key once a result arrives, so the next call finds nothing to
                    // dispose.
                    subscriptionMap["recharge/appttb"] = null
                    if (t != null) {
                        if (t.code == 0) {
                            setData(RechargeWrapData(t, payType))
                        } else {
                            error?.showErrorMsg(t.message)
                        }
                    } else {
                        error?.showErrorMsg("error")
                    }
                }
            }, { t -> error?.showErrorMsg(t.toString()) })
        // Stored after subscribing so a following call can find and cancel this request.
        subscriptionMap["recharge/appttb"] = disposable
    }
}
