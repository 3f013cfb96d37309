/*
 * Sends one activity event to the server as GET parameters and hands the response to BaseVM's
 * setData. A new report disposes one still pending.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import io.reactivex.schedulers.Schedulers
import tsch.stech.qtech.visibility.ApiResponse2

/** Reports the activity events posted under the "reportevent" tag (activity/reportevent). */
class ReporterEventVM : BaseVM<ApiResponse2>() {

    fun reportEvent(eventId: Int, happenPage: String, pageId: String, happenTime: String, continuedTimes: String) {
        val params = HashMap<String, Any>()
        params["eventId"] = eventId
        params["happenPage"] = happenPage
        params["pageId"] = pageId
        params["happenTime"] = happenTime
        params["continuedTimes"] = continuedTimes
        val key = "activity/reportevent"
        subscriptionMap[key]?.dispose()
        // There is no observeOn, so setData is called on the io scheduler's thread. Errors are
        // dropped.
        subscriptionMap[key] = BTApp.getInstances().httpServer.reportActivityEvent(setGetParams(params))
            .subscribeOn(Schedulers.io())
            .subscribe({ setData(it) }, { })
    }
}
