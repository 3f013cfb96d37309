/*
 * Sends a game reservation request and publishes the server's returned Int to a LiveData that is
 * created only when first requested. A repeat call cancels any unfinished reservation request,
 * because the subscription is stored under a fixed key in subscriptionMap. Non-zero codes and
 * failures are shown as toasts instead.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.details.GameRelateResult
import com.dalsalor.yiyuan.utils.TaskUtils
import tsch.stech.qtech.case_.crash.CrashReporter
import tsch.stech.sq.analytics.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SubscribeVM : BaseVM<GameRelateResult>() {

    private val reserveGameResult: Lazy<MutableLiveData<Int>> = lazy {
        MutableLiveData<Int>()
    }

    /**
     * Each call returns the same lazily built instance, so observers and reserveGame share it.
     */
    fun getReserveGameLiveData(): MutableLiveData<Int> {
        return reserveGameResult.value
    }

    /**
     * 预约游戏
     */
    fun reserveGame(gameId: Int){
        val params = HashMap<String, Any>()
        params["gameId"] = gameId
        val key = "game/reserve"
        val disposable = subscriptionMap[key]
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
        subscriptionMap[key] = BTApp.getInstances().httpServer.reserveGame(BasePresenter.buildParams(params)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe({ (code, message, data) ->
                    subscriptionMap[key] = null
                    // The response is destructured into code, message and data; only code 0 posts
                    // data, and any other code shows the message as a toast.
                    if (code == 0) {
                        getReserveGameLiveData().postValue(data)
                    } else {
                        TaskUtils.postToMain {
                            ToastUtil.show(message)
                        }
                    }
                }, {
                    subscriptionMap[key] = null
                    TaskUtils.postToMain {
                        ToastUtil.show("发生错误$it")
                    }
                    // Besides the toast, every failure is forwarded to CrashReporter.
                    CrashReporter.reportThrowable(it)
                })

    }

}
