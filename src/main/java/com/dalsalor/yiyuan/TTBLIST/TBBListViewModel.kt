/*
 * Loads one page of a recharge list over the network and passes it to the base view model's
 * setData, reporting failures to an optional error callback. Each call first disposes any request
 * still stored under the same subscription-map key, so a newer page request replaces an older
 * pending one.
 */
package com.dalsalor.yiyuan.TTBLIST

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.recharge.TBBListBeanWarp
import tsch.stech.qtech.visibility.ErrorCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TBBListViewModel : BaseVM<TBBListBeanWarp>(){

    fun getList(pageNo: Int, mOnError: ErrorCallback<String>?){
        val map = HashMap<String, Any>()
        map["pageNo"] = pageNo
        map["pageSize"] = 20
        // Dispose of the earlier request first, otherwise a slower older page could arrive after a
        // newer one and overwrite it.
        subscriptionMap["recharge/ttblist"]?.let {
            if (!it.isDisposed){
                it.dispose()
            }
        }
        val subscribe = BTApp.getInstances().httpServer
            .P2(setPostParams(params = map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Clear the key on success so the next call finds nothing to dispose.
                subscriptionMap["recharge/ttblist"] = null
                if (it != null){
                    if (it.code == 0){
                        setData(TBBListBeanWarp(it, pageNo))
                    }else{
                        mOnError?.showErrorMsg(it.message)
                    }
                }else{
                    mOnError?.showErrorMsg("error")
                }
            }, {
                mOnError?.showErrorMsg(it.toString())
            })

        // Stored after subscribe returns, so the next getList can cancel this request.
        subscriptionMap["recharge/ttblist"] = subscribe
    }

}
