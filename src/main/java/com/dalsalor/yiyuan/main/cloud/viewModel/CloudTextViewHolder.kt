/*
 * Sends the game detail and user device list requests and delivers the results to the caller's
 * callback on the main thread. Each request is stored in subscriptionMap under its path, so a new
 * call cancels one that is still pending, and only the latest caller is answered. The entry is
 * cleared when a response or error arrives, so the next call has nothing to cancel.
 */
package com.dalsalor.yiyuan.main.cloud.viewModel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import app.ui.common.callback.cloud.CloudDevicesCallback
import app.ui.common.callback.cloud.CloudInfoCallback as GameInfoCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 云游戏逻辑处理
 */
class CloudTextViewHolder : BaseVM<GameInfoResult>() {

    fun loadGameDetail(gameType: Int, gameId: Int,callback: GameInfoCallback) {
        val params = HashMap<String, Any>()
        params["gameId"] = gameId
        // A repeated tap disposes the first request, so its callback never runs.
        val disposable = subscriptionMap["game/getGameDetail"]
        if (null != disposable && !disposable.isDisposed) {
            disposable.dispose()
        }
        // The network work runs on the io scheduler, and the result is handled on the main thread.
        subscriptionMap["game/getGameDetail"] = BTApp.getInstances().httpServer.getGameDetail(BasePresenter.buildParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribe({
                subscriptionMap["game/getGameDetail"] = null
                // A null response calls neither callback.
                it?.let {
                    // Only code 0 counts as success, and any other code forwards the server's
                    // message.
                    if (it.code == 0) {
                        //游戏启动
                        callback.onGameInfo(gameType,it)
                    } else {
                        callback.onError(it.message)
                    }
                }
            }, {
                subscriptionMap["game/getGameDetail"] = null
                // The throwable's string form is appended to the message.
                callback.onError("发生错误$it")
            })

    }


    /**
     * 查询用户设备列表
     */
    fun loadUserDevices(gameId:Int,listener: CloudDevicesCallback) {
        val params = HashMap<String, Any>()
        // Only checks for a non-null entry, not isDisposed, and disposing an already finished
        // subscription has no effect.
        if (subscriptionMap["suQiOnHook/getuserdevicelist"] != null) {
            val disposable = subscriptionMap["suQiOnHook/getuserdevicelist"]
            disposable!!.dispose()
        }
        subscriptionMap["suQiOnHook/getuserdevicelist"] =
            BTApp.getInstances().httpServer.getUserDeviceList(setGetParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    subscriptionMap["suQiOnHook/getuserdevicelist"] = null
                    if (it.isSuccess()) {
                        // gameId is handed back unchanged for the callback to use.
                        listener.onCloudDevices(gameId,it.data)
                    } else {
                        listener.onMessage(it.message)
                    }
                }, {
                    subscriptionMap["suQiOnHook/getuserdevicelist"] = null
                    // A throwable without a message gives the text "null" here.
                    listener.onMessage(it.message.toString())
                })
    }

}
