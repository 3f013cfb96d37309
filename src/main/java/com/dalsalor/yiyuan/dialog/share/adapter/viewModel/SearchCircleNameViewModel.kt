/*
 * Sends a circle-name search to the app's HTTP server and reports the outcome through a
 * CircleSearchCallback. At most one search job runs at a time, because each new call cancels the
 * job before it.
 */
package com.dalsalor.yiyuan.dialog.share.adapter.viewModel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.share.SearchCircleNameBean
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.HashMap
import app.ui.common.callback.CircleSearchCallback

class SearchCircleNameViewModel: BaseVM<SearchCircleNameBean>() {
    private var searchJob: Job? = null

    fun searchCircleName(circleName: String, listener: CircleSearchCallback) {
        val params = HashMap<String, Any>()
        // The query is sent under the single parameter key "circleName" after setGetParams
        // processes the map.
        params["circleName"] = circleName
        // Cancel the pending search so an older response can't reach the listener after a newer
        // query.
        searchJob?.cancel()
        // Results arrive on the main thread (viewModelScope).
        searchJob = viewModelScope.launch {
            val result = try {
                BTApp.getInstances().httpServer.requestSearchCircleName(setGetParams(params))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // A thrown request error goes to the listener as its toString() text, and the
                // coroutine stops before result is used.
                listener.onFail(e.toString())
                return@launch
            }
            // A successful result delivers dataList, and any other result delivers its message.
            if (result.isSuccess) {
                listener.onCircleNames(result.dataList)
            } else {
                listener.onFail(result.message)
            }
        }
    }
}
