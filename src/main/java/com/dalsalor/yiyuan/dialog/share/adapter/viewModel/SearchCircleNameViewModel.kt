package com.dalsalor.yiyuan.dialog.share.adapter.viewModel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.share.SearchCircleNameBean
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.HashMap
import app.ui.common.callback.CircleSearchCallback

class SearchCircleNameViewModel: BaseVM<SearchCircleNameBean>() {
    fun searchCircleName(circleName: String, listener: CircleSearchCallback) {
        val params = HashMap<String, Any>()
        params["circleName"] = circleName
        val key = "community/searchCircleName"
        // Cancel the pending search under this key so an older response can't reach the listener
        // after a newer query.
        subscriptionMap[key]?.dispose()
        val circleNameObservable = BTApp.getInstances().httpServer.requestSearchCircleName(setGetParams(params))
        // Both callbacks run on the main thread.
        val disposable = circleNameObservable.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Clear the entry once finished so a later dispose only hits a live request.
                subscriptionMap[key] = null
                if (it.isSuccess) {
                    listener.onCircleNames(it.dataList)
                } else {
                    listener.onFail(it.message)
                }
            }, {
                subscriptionMap[key] = null
                listener.onFail(it.toString())
            })
        subscriptionMap[key] = disposable
    }
}
