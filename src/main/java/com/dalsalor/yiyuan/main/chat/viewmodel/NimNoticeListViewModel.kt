/*
 * Pages through a room's notices five at a time. loadNoticeList restarts at page 1 and
 * loadNextNoticeList asks for the page after the last one the server returned; both go through
 * requestNoticeList, which rewrites the shared queryParams map and replaces any pending request
 * under the same key.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseViewModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.chart.NimNoticeBean
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import tsch.stech.qtech.visibility.ErrorCallback

class NimNoticeListViewModel : BaseViewModel() {
    var queryParams = hashMapOf<String, Any>()
    /**
     * Changed only by a successful response, so after a failed next-page request the same page is
     * asked for again.
     */
    private var pageNo = 1

    val noticeLiveData by lazy { MutableLiveData<PageData<NimNoticeBean>>() }

    init {
        queryParams["pageSize"] = 5
    }

    fun loadNoticeList(tid: String, onError: ErrorCallback<String>) {
        requestNoticeList(1, tid, onError)
    }

    private fun requestNoticeList(page: Int, tid: String, onError: ErrorCallback<String>) {
        RxUtils.instance.disposeSafely(
            subscriptionMap["yunXinImApp/getRoomNoticeList"]
        )
        queryParams["pageNo"] = page
        queryParams["tid"] = tid

        subscriptionMap["yunXinImApp/getRoomNoticeList"] = BTApp.getInstances().httpServer
            .getRoomNoticeList(setGetParams(queryParams))
            .compose(RxUtils.instance.dataModelTransformer())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap["yunXinImApp/getRoomNoticeList"] = null
                // Taken from the page number the server returns: after page 2 loads, the next call
                // asks for 3.
                pageNo = it.pageNo
                noticeLiveData.postValue(it)
            }, {
                onError.showErrorMsg(it.message)
            })
    }


    fun loadNextNoticeList(tid: String, onError: ErrorCallback<String>) {
        requestNoticeList(pageNo + 1, tid, onError)
    }
}
