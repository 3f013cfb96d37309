/*
 * Fetches the "switchConfig" list from the server when the singleton is first created, and posts
 * each outcome, success or failure, to one shared LiveData. The requesting flag drops calls made
 * while a request is in flight, and every completion path clears it. A successful reply also sets
 * hasDemand to whether any entry has type 1 and status 1.
 */
package com.dalsalor.yiyuan.manager

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.config.ChoiceConfigBean
import java.util.HashMap
import tsch.stech.qtech.case_.crash.CrashReporter

class DemandManager {

    companion object {
        private val INSTANCE by lazy { DemandManager() }
        fun getInstance(): DemandManager = INSTANCE
    }

    private val demandLiveData : MutableLiveData<BaseDataModel<List<ChoiceConfigBean>>> = MutableLiveData()

    private var requesting = false
    private var hasDemand = false

    init {
        requestDemand()
    }

    @SuppressLint("CheckResult")
    fun requestDemand(){

        // A second call during a request is dropped rather than queued, so its caller only sees
        // the first request's result through the LiveData.
        if(requesting){
            return
        }

        requesting = true

        val params = HashMap<String, Any>()
        params["code"] = "switchConfig"

        BTApp.getInstances().httpServer.getSwitchConfig(BasePresenter.buildRequestParams(params))
            .subscribe ({ t ->
                if (t.code != 0) {
                    // A non-zero server code is turned into a failure model carrying the server
                    // message, and hasDemand keeps its previous value.
                    demandLiveData.postValue(BaseDataModel.onFail(t.message))
                    requesting = false
                    return@subscribe
                }
                demandLiveData.postValue(t)
                // Example: entries (type 1, status 0) and (type 2, status 1) give false, and
                // adding (type 1, status 1) gives true.
                hasDemand = t.data.find { it.type == 1 && it.status == 1 } != null

                requesting = false
            },{
                // The flag is cleared on errors too; otherwise no later requestDemand call could
                // run.
                requesting = false
                demandLiveData.postValue(BaseDataModel.onFail(it.message))
                CrashReporter.report(it)
            })
    }

    fun getDemandLiveData(): MutableLiveData<BaseDataModel<List<ChoiceConfigBean>>> = demandLiveData
}
