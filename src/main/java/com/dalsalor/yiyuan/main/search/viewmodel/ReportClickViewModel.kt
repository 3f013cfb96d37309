/*
 * Posts a click report carrying a game id and session id, and keeps the request's disposable under
 * one fixed key so a newer report cancels an older one still running.
 */
package com.dalsalor.yiyuan.main.search.viewmodel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import tsch.stech.qtech.visibility.ApiResponse2
import tsch.stech.qtech.case_.crash.CrashReporter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ReportClickViewModel : BaseVM<ApiResponse2>() {

    fun reportClick(gameId: Int, sessionId: String) {
        val parameter = HashMap<String, Any>()
        // Cancel a report that is still running before sending a new one
        subscriptionMap["search/reportclickevent"]?.let { disposable ->
            if (!disposable.isDisposed) {
                disposable.dispose()
            }
        }
        parameter["gameId"] = gameId
        parameter["sessionId"] = sessionId

        // The request runs on the IO scheduler and its result is handled on the main thread.
        val observable = BTApp.getInstances().httpServer.post(setPostParams(parameter))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
        val disposable = observable.subscribe({
            // Clearing the key on success leaves the next call nothing to dispose.
            subscriptionMap.put("search/reportclickevent", null)
        }, { throwable ->
            CrashReporter.reportError(throwable)
        })
        subscriptionMap.put("search/reportclickevent", disposable)
    }
}
