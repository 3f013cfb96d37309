/*
 * Runs a limited-activity lottery draw and publishes the result through
 * activitiesLuckyDrawLiveData. Each call replaces any pending draw stored under its key in
 * subscriptionMap, subscribes on the io scheduler and observes on the main thread. Only a non-null
 * response with code 0 reaches the LiveData; every other outcome goes to the optional onError.
 */
package com.dalsalor.yiyuan.main.user.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardLuckyDrawBean
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardMemberInfoBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import tsch.stech.qtech.visibility.ErrorCallback

class LotteryCardViewModel : BaseVM<MoneyCardMemberInfoBean>() {

    val activitiesLuckyDrawLiveData by lazy { MutableLiveData<MoneyCardLuckyDrawBean>() } //开始抽奖

    fun startLimitActivitiesLuckyDraw(activityId: String,onError: ErrorCallback<String>?) {
        val params = mutableMapOf<String, Any>()
        params["activityId"] = activityId

        val disposable = subscriptionMap["investCardLimit/drawLottery"]
        // Cancels an unfinished earlier draw so a repeated call cannot post two results; an entry
        // that is already disposed is left alone.
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
        subscriptionMap["investCardLimit/drawLottery"] = BTApp.getInstances().httpServer.d0(setPostParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { data ->
                    subscriptionMap["investCardLimit/drawLottery"] = null
                    if (data != null) {
                        // Code 0 is success; any other code shows the message carried in the
                        // response.
                        if (data.code == 0) {
                            activitiesLuckyDrawLiveData.postValue(data.data)
                        } else {
                            onError?.showErrorMsg(data.message)
                        }
                    } else {
                        onError?.showErrorMsg("error")
                    }
                }, {
                    onError?.showErrorMsg("error1")
                }
            )
    }
}
