/*
 * Fetches advert data for one position and publishes it through advertData, with failures sent to
 * the optional onError callback instead. The request is stored in the inherited subscriptionMap
 * under its endpoint key, and results are observed on the main thread.
 */
package com.dalsalor.yiyuan.main.user.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.advert.AdvertDataBean
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import tsch.stech.qtech.visibility.ErrorCallback

class AdvertViewModel : BaseVM<AdvertDataBean>() {

    val advertData by lazy { MutableLiveData<AdvertDataBean>() }

    fun getAdvertByPos(advertPos: String, needPreAdvert: Int, onError: ErrorCallback<String>?){
        val params = mutableMapOf<String, Any>()
        params["advertPos"] = advertPos
        params["needPreAdvert"] = needPreAdvert

        // Disposes any still-pending request under this key first, so only the latest call can
        // post to advertData.
        RxUtils.disposeSafely(subscriptionMap["appadvert/getadvertbypos"])
        subscriptionMap["appadvert/getadvertbypos"] = BTApp.getInstances().httpServer.v0(params)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { data ->
                    subscriptionMap["appadvert/getadvertbypos"] = null
                    advertData.postValue(data.data)
                }, { e ->
                    subscriptionMap["appadvert/getadvertbypos"] = null
                    onError?.showErrorMsg("error:$e")
                }
            )
    }
}
