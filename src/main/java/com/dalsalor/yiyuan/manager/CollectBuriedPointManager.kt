/*
 * Sends a tracking payload to the server's buried-point endpoint without using the response, and
 * passes any request error to CrashReporter.
 */
package com.dalsalor.yiyuan.manager

import android.annotation.SuppressLint
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.utils.GsonUtils
import java.util.HashMap
import tsch.stech.qtech.case_.crash.CrashReporter

object CollectBuriedPointManager {

    @SuppressLint("CheckResult")
    fun uploadBuriedPoint(data: Any?, from: String? = ""){
        val params = HashMap<String, Any>()
        data?.let { GsonUtils.toJson(it) }
        // When data is null, the from text is sent as dataList, or an empty string if that is null
        // too.
        params["dataList"] = data ?:(from?:"")

        val schedulerOb = BTApp.getInstances().httpServer.postBuriedPoints(BasePresenter.buildParams(params))

        schedulerOb.subscribe({

        }){
            CrashReporter.report(it)
        }
    }
}
