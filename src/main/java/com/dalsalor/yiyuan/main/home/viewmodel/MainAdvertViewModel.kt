/*
 * Loads the home advert list and reports which adverts the user has seen. getAdvert requests page
 * 1 with a page size of 5, tags the result with the caller's canShowFloat flag and posts it to
 * advertListData, which getAdvertList exposes; errors go to the optional ErrorCallback instead.
 * reportAdvertLooked sends one POST per advert id and remembers ids the server accepted, so later
 * calls for an accepted id return without a request.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.advert.AdvertListBean
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import tsch.stech.qtech.visibility.ErrorCallback

class MainAdvertViewModel : BaseVM<AdvertListBean>() {
    private val advertListData by lazy { MutableLiveData<AdvertListBean>() }
    fun getAdvertList(): MutableLiveData<AdvertListBean> = advertListData

    /**已上报过可见的广告 id */
    private val shownAdvertIds = arrayListOf<Int>()
    
    /**广告上报可见 */
    fun reportAdvertLooked(id: Int) {
        // The id is recorded only in the success callback, so an id whose report failed is sent
        // again on its next call.
        if (shownAdvertIds.contains(id)) {
            return
        }

        val params = hashMapOf<String, Any?>()
        params["id"] = id

        val oldDisposable = subscriptionMap["appadvert/userSeeAdvert"]
        RxUtils.disposeSafely(oldDisposable)
        BTApp.getInstances().httpServer.reportUserSeeAdvert(BasePresenter.buildPostParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap["appadvert/userSeeAdvert"] = null

                shownAdvertIds.add(id)
            }, {
                subscriptionMap["appadvert/userSeeAdvert"] = null

            }).apply {
                subscriptionMap["appadvert/userSeeAdvert"] = this
            }
    }

    /**获取广告列表 */
    fun getAdvert(onError: ErrorCallback<String>?, canShowFloat: Boolean) {
        val params = hashMapOf<String, Any?>()
        params["advertPos"] = "sy_buff_home"
        params["pageNo"] = 1
        params["pageSize"] = 5

        val oldDisposable = subscriptionMap["appadvert/getadvertlist"]

        RxUtils.disposeSafely(oldDisposable)
        BTApp.getInstances().httpServer.requestAdvertList(BasePresenter.buildGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap["appadvert/getadvertlist"] = null
                val data = it.data
                // A null data field is posted as null without setting the flag; otherwise
                // canShowFloat is copied onto the bean before observers see it.
                data?.run { this.canShowFloat = canShowFloat }
                getAdvertList().postValue(data)
            }, {
                subscriptionMap["appadvert/getadvertlist"] = null
                onError?.showErrorMsg("error:$it")
            }).apply {
                subscriptionMap["appadvert/getadvertlist"] = this
            }
    }
}
