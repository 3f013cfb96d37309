/*
 * Loads one page of the user's business collect list, 10 items per page, and publishes it through
 * setData. A single subscriptionMap entry, keyed by the endpoint path, holds the pending request.
 * Each new call drops the previous request under that key. Both callbacks clear the entry before
 * they handle the result.
 */
package com.dalsalor.yiyuan.main.personal.viewmodel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.personal.PersonalCollectBean
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import tsch.stech.qtech.visibility.ErrorCallback
import java.util.HashMap

class PersonalCollectVM : BaseVM<PageData<PersonalCollectBean>>() {
    /**
     * 当前页码
     */
    var currentPage = 1
        private set


    fun getPersonCollectList(openId: String, pageNo: Int, onError: ErrorCallback<String>) {
        // Drops any earlier request still pending under this key, so only the latest call can
        // deliver a page.
        RxUtils.instance.disposeSafely(subscriptionMap["community/getUserBusinessCollectList"])
        val params: MutableMap<String, Any?> = HashMap()
        params["openid"] = openId
        params["pageNo"] = pageNo
        params["pageSize"] = 10
        val observable = BTApp.getInstances().httpServer.getUserBusinessCollectList(setGetParams(params))
            .compose(RxUtils.instance.pageModelTransformer())
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = observable.subscribe({ response ->
            subscriptionMap["community/getUserBusinessCollectList"] = null
            // The page number comes from the response, not the pageNo argument, so currentPage
            // shows what the server actually returned.
            currentPage = response.pageNo
            setData(response)
        }, { e ->
            subscriptionMap["community/getUserBusinessCollectList"] = null
            onError.showErrorMsg(e.message)
        })
        subscriptionMap["community/getUserBusinessCollectList"] = disposable
    }

}
