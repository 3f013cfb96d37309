/*
 * Reports a failed download to the server. reportDownloadError builds a parameter map from the
 * DownloadEvent and the current login data, logs the title locally through CrashReporter, then
 * posts the map through the shared HTTP server. The pending request is kept in subscriptionMap
 * under one fixed key, so a new report cancels an earlier one still running.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import lib.base.core.feature.recommend.DownloadEvent
import tsch.stech.qtech.util.LoginHelper
import tsch.stech.qtech.case_.crash.CrashReporter
import tsch.stech.qtech.visibility.ApiResponse2
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.utils.bugly.DownloadException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ReportDErrorViewModel : BaseVM<ApiResponse2>() {
    fun reportDownloadError(downloadEvent: DownloadEvent?) {
        // A null event sends nothing, not even the local crash log.
        if (downloadEvent == null) {
            return
        }
        val map = HashMap<String, Any>()
        map["url"] = downloadEvent.detail
        // The storage info is appended directly after the title, with no separator.
        map["errorInfo"] = downloadEvent.title + DownloadException.getStorageInfo()
        map["gameName"] = downloadEvent.name
        map["gameId"] = downloadEvent.code
        val loginDatamodel = LoginHelper.getUserData()
        map["agent"] = LoginHelper.getAgent()
        if (loginDatamodel != null) {
            map["username"] = loginDatamodel.username!!
        }
        val key = "gamedownload/error/msg"
        // An undisposed earlier request under this key is cancelled before it is replaced.
        if (subscriptionMap[key] != null && !subscriptionMap[key]!!.isDisposed) {
            subscriptionMap[key]!!.dispose()
        }
        CrashReporter.reportDownloadError(downloadEvent.title)
        subscriptionMap[key] =
            BTApp.getInstances().httpServer.gameDownloadErrorMsg(setPostParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        subscriptionMap[key] = null
                    },
                    {
                        CrashReporter.report(it)
                    }
                )
    }
}
