/*
 * Issues four HTTP requests through the app's shared server object and passes the results to the
 * UI. Every method follows the same steps. It looks up the previous subscription for its endpoint
 * key in subscriptionMap and disposes it if it is still active. It then builds an observable that
 * runs on the io scheduler and delivers on the main thread, subscribes, and stores the new
 * Disposable under that key. A code of 0 counts as success and feeds setData or a LiveData field.
 * Other outcomes go to the optional ErrorCallback or, for the guide request, post null.
 */
package com.dalsalor.yiyuan.main.user.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.xiaohao.GuideGameBean
import com.dalsalor.yiyuan.bean.xiaohao.XHBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import tsch.stech.qtech.visibility.ApiResponse2
import tsch.stech.qtech.visibility.ErrorCallback
import tsch.stech.sq.analytics.EventReporter

class XHVM : BaseVM<XHBean>() {


    fun getRecycleList(errorCallback: ErrorCallback<String>?) {
        // The map holds no parameters of its own, so the request sends only what setGetParams
        // builds from it.
        val map = HashMap<String, Any>()
        val key = "gameuser/recyclelist"
        // cancel a request for the same endpoint that is still running
        val d: Disposable? = subscriptionMap[key]
        if (d != null && !d.isDisposed) {
            d.dispose()
        }
        val observable = BTApp.getInstances().httpServer.getRecycleList(setGetParams(map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        val next = Consumer<XHBean> {
            // Clearing the entry on a response means a later call finds nothing to cancel. The
            // error consumer leaves the entry in place, but that disposable has already ended, so
            // the isDisposed check skips it.
            subscriptionMap.put(key, null)

            if (it != null) {
                if (it.code == 0) {
                        setData(it)
                } else {
                    errorCallback?.showErrorMsg(it.message)
                }
            } else {
                // A null response is reported with the same generic message as a thrown error.
                errorCallback?.showErrorMsg("error")
            }
        }
        val error = Consumer<Throwable> {
            errorCallback?.showErrorMsg("error")
        }

        val disposable = observable.subscribe(next, error)
        // The disposable is stored after subscribing so the next call to this method can cancel it
        // while it is still in flight.
        subscriptionMap.put(key, disposable)
    }

    /**
     * Receives the whole response, and only on success. Failures reach the caller through
     * errorCallback instead.
     */
    val recycleResult: MutableLiveData<BaseDataModel<Any>> = MutableLiveData()
    fun recycle(gameUserId: String,gameId:String,gameName:String,recyclePtb:String, errorCallback: ErrorCallback<String>?) {
        val map = HashMap<String, Any>()
        // Only gameUserId is sent to the server. gameId, gameName and recyclePtb are used only for
        // the analytics event.
        map.put("gameUserId", gameUserId)
        val key = "gameuser/recycle"
        // cancel a request for the same endpoint that is still running
        val d: Disposable? = subscriptionMap[key]
        if (d != null && !d.isDisposed) {
            d.dispose()
        }
        // This endpoint uses setPostParams, unlike the other three methods, which use
        // setGetParams.
        val observable = BTApp.getInstances().httpServer.recycle(setPostParams(map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        val next = Consumer<BaseDataModel<Any>> {
            subscriptionMap.put(key, null)
                if (it != null) {
                    if (it.code == 0) {
                        recycleResult.postValue(it)
                        // The last argument is 1 on success. Each failure path (server code, null
                        // response, throwable) reports 2 instead.
                        EventReporter.reportRecycleWindowClick(gameId,gameName,1,recyclePtb,1)
                    } else {
                        errorCallback?.showErrorMsg(it.message)
                        EventReporter.reportRecycleWindowClick(gameId,gameName,1,recyclePtb,2)
                    }
                } else {
                    errorCallback?.showErrorMsg("error")
                    EventReporter.reportRecycleWindowClick(gameId,gameName,1,recyclePtb,2)

            }
        }
        val error = Consumer<Throwable> {
            errorCallback?.showErrorMsg("error")
            EventReporter.reportRecycleWindowClick(gameId,gameName,1,recyclePtb,2)
        }

        val disposable = observable.subscribe(next, error)
        subscriptionMap.put(key, disposable)
    }

    /**
     * Posted only when the exchange succeeds with code 0.
     */
    val recycleGamePointResult: MutableLiveData<ApiResponse2> = MutableLiveData()
    fun recycleGamePoint(
        gameUserId: String,
        gameId: String,
        gameName: String,
        exchangeScore:String,
        errorCallback: ErrorCallback<String>?

    ) {
        val map = HashMap<String, Any>()
        // As in recycle, only gameUserId goes into the request. exchangeScore is passed only to
        // the analytics event.
        map.put("gameUserId", gameUserId)
        val key = "exchangegame/exchangescore"
        // cancel a request for the same endpoint that is still running
        val d: Disposable? = subscriptionMap[key]
        if (d != null && !d.isDisposed) {
            d.dispose()
        }
        val observable = BTApp.getInstances().httpServer.exchangeScore(setGetParams(map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        val next = Consumer<ApiResponse2> {
            subscriptionMap.put(key, null)

            if (it != null) {
                if (it.code == 0) {
                    recycleGamePointResult.postValue(it)
                    // Success reports 1 as the last argument. All three failure paths below report
                    // 2.
                    EventReporter.trackExchangeWindowClick(gameId,gameName,1,exchangeScore,1)
                } else {
                    errorCallback?.showErrorMsg(it.message)
                    EventReporter.trackExchangeWindowClick(gameId,gameName,1,exchangeScore,2)
                }
            } else {
                errorCallback?.showErrorMsg("error")
                EventReporter.trackExchangeWindowClick(gameId,gameName,1,exchangeScore,2)
            }
        }
        val error = Consumer<Throwable> {
            errorCallback?.showErrorMsg("error")
            EventReporter.trackExchangeWindowClick(gameId,gameName,1,exchangeScore,2)
        }

        val disposable = observable.subscribe(next, error)
        subscriptionMap.put(key, disposable)
    }
    /**
     * Carries the guide data, or null on any failure, so observers must handle null.
     */
    val guideGame : MutableLiveData<GuideGameBean>  = MutableLiveData()
    /**
     * Takes no ErrorCallback, so every failure surfaces only as a null value in guideGame.
     */
    fun getTrumpetGame() {
        val map = HashMap<String, Any>()
        val key = "exchangegame/getExchangeGameGuide"
        // cancel a request for the same endpoint that is still running
        val d: Disposable? = subscriptionMap[key]
        if (d != null && !d.isDisposed) {
            d.dispose()
        }
        val observable =
            BTApp.getInstances().httpServer.getExchangeGameGuide(setGetParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())

        val next = Consumer<BaseDataModel<GuideGameBean?>> {
            subscriptionMap.put(key, null)

            if (it != null) {
                if (it.code == 0) {
                    // The response's data is itself nullable, so a successful call can still post
                    // null.
                    guideGame.postValue(it.data)
                } else {
                    guideGame.postValue(null)
                }
            } else {
                guideGame.postValue(null)
            }
        }
        val error = Consumer<Throwable> {
            guideGame.postValue(null)
        }

        val disposable = observable.subscribe(next, error)
        subscriptionMap.put(key, disposable)


    }
}
