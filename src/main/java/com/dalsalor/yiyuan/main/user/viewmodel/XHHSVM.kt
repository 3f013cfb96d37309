/*
 * Calls two server endpoints: one recycles a game user account by id, the other pages through
 * recycle records, twenty per page. Each call first cancels any unfinished request stored under
 * its endpoint name in subscriptionMap, then stores its own disposable there. Requests run on the
 * io scheduler and deliver results on the main thread. Only code 0 is published, via redeemResult
 * or setData; other outcomes go to the optional onError.
 */
package com.dalsalor.yiyuan.main.user.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.xiaohao.XHHSBean

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import tsch.stech.qtech.visibility.ApiResponse2
import tsch.stech.qtech.visibility.ErrorCallback
import io.reactivex.android.schedulers.AndroidSchedulers

class XHHSVM : BaseVM<XHHSBean>() {

    /**
     * Receives only code-0 responses from redeem.
     */
    val redeemResult = MutableLiveData<ApiResponse2>()

    fun redeem(gameUserId: String, onError: ErrorCallback<String>?, callback: (Int) -> Unit){
        val params: HashMap<String, Any?> = HashMap()
        params["gameUserId"] = gameUserId
        val API_NAME = "gameuser/recycle"
        // A repeated call cancels the earlier request, so that request's result is never
        // delivered.
        if (subscriptionMap[API_NAME] != null && !subscriptionMap[API_NAME]!!.isDisposed) {
            subscriptionMap[API_NAME]!!.dispose()
        }
        val observable: Observable<ApiResponse2> =
            BTApp.getInstances().httpServer.recycleGameUser(setPostParams(params))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
        val disposable = observable.subscribe({
            // Clearing the entry on delivery means the next call skips the dispose step.
            subscriptionMap[API_NAME] = null
            if (it != null) {
                if (it.code == 0){
                    redeemResult.postValue(it)
                }else if (it.code == 3 || it.code == 4){
                    // codes 3 and 4 are also handed to the caller before the message is shown
                    callback(it.code)
                    onError?.showErrorMsg(it.message)
                }else{
                    onError?.showErrorMsg(it.message)
                }
            } else {
                onError?.showErrorMsg("error")
            }
        }, { onError?.showErrorMsg("error") })
        subscriptionMap[API_NAME] = disposable
    }

    fun getRecordList(pageNo: Int,onError: ErrorCallback<String>?){
        val params: HashMap<String, Any?> = HashMap()
        params["pageNo"] = pageNo
        params["pageSize"] = 20
        val API_NAME = "gameuser/recyclelist"
        if (subscriptionMap[API_NAME] != null && !subscriptionMap[API_NAME]!!.isDisposed) {
            subscriptionMap[API_NAME]!!.dispose()
        }
        val observable: Observable<XHHSBean> =
            BTApp.getInstances().httpServer.getGameUserRecycleList(setGetParams(params))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
        val disposable = observable.subscribe({
            subscriptionMap[API_NAME] = null
            if (it != null) {
                if (it.code == 0){
                    // Records which page this bean answers before it is handed to setData.
                    it.requestPage = pageNo
                    setData(it)
                }else{
                    onError?.showErrorMsg(it.message)
                }
            } else {
                onError?.showErrorMsg("error")
            }
        }, { onError?.showErrorMsg("error") })
        subscriptionMap[API_NAME] = disposable
    }
}
