/*
 * Fetches the good-game recommendations for a tid and publishes the result through a LiveData
 * shared by all instances. `getDataSuccess` tracks whether the latest request has finished.
 */
package com.dalsalor.yiyuan.bean.classifyGame

import androidx.lifecycle.MutableLiveData

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.utils.RxUtils

import tsch.stech.qtech.visibility.ApiResponse2

class ClassifyVM:BaseVM<ApiResponse2>() {

    /**
     * The LiveData lives in the companion object, so it outlives any single ViewModel and keeps
     * its last value.
     */
    companion object{
        //好游推荐的游戏实体
        val classifyData = MutableLiveData<ClassifyModel>()
    }

    fun getClassifyList(tid:String?) {

        // The flag is cleared before the request starts; both callbacks set it again when a
        // response arrives.
        getDataSuccess = false

        val map = HashMap<String, Any>()
        // A null tid is sent as an empty string.
        if (tid == null) {
            map["tid"] = ""
        } else {
            map["tid"] = tid
        }


        val key = "yunXinImApp/imGoodRecommend"


        // Before starting, the previous subscription stored under this key is passed to
        // `disposeSafely`.
        RxUtils.disposeSafely(subscriptionMap[key])
        //网络请求
        val hotGameObservable =
            BTApp.getInstances().httpServer.imGoodRecommend(setGetParams(map))
        val hotGameSubscription =
            hotGameObservable.subscribe(
                { model ->
                    subscriptionMap[key] = null
                    // A null model posts nothing and leaves the flag false.
                    if (model != null){
                        classifyData.postValue(model)
                        getDataSuccess = true
                    }
                },
                { e ->
                    subscriptionMap[key] = null
                    // On error an empty model is posted and the flag is still set. The flag
                    // therefore means the request finished, not that it succeeded.
                    classifyData.postValue(ClassifyModel())
                    getDataSuccess = true
                })
        subscriptionMap[key] = hotGameSubscription
    }

    var getDataSuccess = false

}
