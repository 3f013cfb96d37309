/*
 * Loads a game's open-server list and toggles the reservation of one server entry through the
 * app's HTTP service. Each request keeps its subscription in subscriptionMap under a fixed
 * endpoint key, so a repeat call cancels the previous one of that kind. The list goes out through
 * setData, and the reservation outcome goes out through reserveResult.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.OpenData
import com.dalsalor.yiyuan.bean.details.OpenServerBean
import com.dalsalor.yiyuan.utils.RxUtils
import tsch.stech.qtech.visibility.ErrorCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class OpenServerVM : BaseVM<OpenServerBean>() {

    val reserveResult = MutableLiveData<BaseDataModel<Pair<OpenData, Boolean>>>()

    fun getList(onError: ErrorCallback<String>?, gameId: Int) {
        val params = HashMap<String, Any>()
        params["gameid"] = gameId
        val key = "gamedetail/getnewopenserverlist"
        val disposable = subscriptionMap[key]
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
        subscriptionMap[key] = BTApp.getInstances().httpServer.getOpenServerList(setGetParams(params)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe({
                    subscriptionMap[key] = null
                    if (it != null) {
                        if (it.code == 0) {
                            setData(it)
                        } else {
                            onError?.showErrorMsg(it.message)
                        }
                    }
                }, {
                    // A transport failure reaches the callback as the throwable's text, while a
                    // non-zero code instead reports the server's message.
                    onError?.showErrorMsg(it.toString())
                })
    }

    fun reserveOpenServer(itemOpenData: OpenData) {
        val params = HashMap<String, Any>()
        params["id"] = itemOpenData.id
        // Status 0 means the entry is not reserved, so it sends reserve=1 and sets isReserve to
        // true; any other status sends reserve=0 and sets isReserve to false.
        val isReserve = itemOpenData.reserveStatus == 0

        params["reserve"] = if (itemOpenData.reserveStatus == 0) 1 else 0

        val key = "gamedetail/reserveGameOpenServer"

        RxUtils.disposeSafely(subscriptionMap[key])

        subscriptionMap[key] = BTApp.getInstances().httpServer.reserveOpenServer(setPostParams(params))
                .subscribe({
                    subscriptionMap[key] = null
                    // This is posted on every success emission with no response-code check, and
                    // postValue is used because this chain sets no scheduler.
                    reserveResult.postValue(BaseDataModel.onSuccess(Pair(itemOpenData, isReserve)))
                }, {
                    subscriptionMap[key] = null
                })
    }


}
