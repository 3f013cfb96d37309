/*
 * Keeps one app-wide list of game sub-accounts in a LiveData, filled by a network request for a
 * given game id and cleared by posting null. Screens observe the list through getAccountsLiveData.
 * getDefaultAccount and setDefaultAccount read and change the list held at that moment, using
 * defaultFlag, where 1 marks the default account. Starting a new load first disposes any request
 * still running.
 */
package com.dalsalor.yiyuan.main.user.helper

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.voucher.SmallAccountBean
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.disposables.Disposable
import tsch.stech.qtech.case_.crash.CrashReporter

/**
 * 小号信息帮助类
 * 说明：用于获取小号信息等
 */
object SmallAccountHelper {

    /**
     *获取游戏小号信息
     */
    fun loadGameSmallAccounts(gameId: Int) {
        val params=hashMapOf<String,Any>()
        params["gameId"]=gameId
        // Drops a request still in flight, so a slower reply for an earlier game id cannot
        // overwrite the list for the newer one.
        RxUtils.disposeSafely(disposable)
        disposable=BTApp.getInstances().httpServer.getSmallAccounts(BasePresenter.getParams(params))
            .subscribe({
                        disposable=null
                        // A reply that is not a success posts nothing, so the previous list stays.
                        if(it.isSuccess){
                            accounts.postValue(it.dataList)
                        }
                       },{
                           disposable=null
                           CrashReporter.reportException(it)
                       })


    }

    /**
     * 获取默认小号
     */
    fun getDefaultAccount():SmallAccountBean?{
        return getAccounts()?.find {
            it.defaultFlag==1
        }
    }
    /**
     *设置默认小号
     */
    fun setDefaultAccount(bean:SmallAccountBean){
        // Edits the beans in place and posts nothing, so observers are not notified. If no account
        // matches, every flag becomes 0.
        getAccounts()?.forEach {
            if(it.account==bean.account){
                it.defaultFlag=1
            }else{
                it.defaultFlag=0
            }
        }
    }

    fun getAccountsLiveData(): MutableLiveData<List<SmallAccountBean>?> {
        return accounts
    }

    fun clearAccounts(){
        accounts.postValue(null)
    }

    fun getAccounts(): List<SmallAccountBean>? {
        // After postValue, this can still return the old list until the main thread applies the
        // new value.
        return accounts.value
    }

    private var accounts=MutableLiveData<List<SmallAccountBean>?> ()

    private var disposable:Disposable?=null
}
