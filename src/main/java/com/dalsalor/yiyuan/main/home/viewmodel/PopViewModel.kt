package com.dalsalor.yiyuan.main.home.viewmodel

import android.content.Context
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.main.PopBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The app popups of a page (popup/getAppPopupV2). The first request asks for opportunity 1 (on
 * entering the page); the screen asks for the next opportunity when the first shows nothing.
 */
class PopViewModel : BaseVM<PopBean>() {

    fun loadPop(context: Context, page: String) = loadNextPop(context, page, 1)

    fun loadNextPop(context: Context, page: String, popOpportunity: Int) {
        val params = HashMap<String, Any>()
        params["popPage"] = page
        params["popOpportunity"] = popOpportunity
        val key = "popup/getAppPopupV2"
        subscriptionMap[key]?.dispose()
        subscriptionMap[key] = BTApp.getInstances().httpServer.getAppPopup(setGetParams(params))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ setData(it) }, { })
    }
}
