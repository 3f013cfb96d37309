/*
 * Offers two calls whose results reach the caller through LiveData it supplies. Share group
 * lookups are delegated to ShareUtil. The stay-time report builds a parameter map, sends it
 * through httpServer on an io thread and posts the outcome from the main thread. Reports share one
 * entry, "community/appstat/time", in the base class subscriptionMap, so a new report disposes any
 * report still in flight.
 */
package com.dalsalor.yiyuan.main.web.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult
import com.dalsalor.yiyuan.utils.RxUtils
import com.dalsalor.yiyuan.utils.ShareUtil
import app.core.common.util.ext.StringUtils2
import common.core.base.visibility.ApiResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class WebViewVM: BaseVM<ApiResponse>(){
    private val TAG = "WebViewVM"

    /**
     * 获取分享组群信息
     */
    fun getShareGroupInfo(id: String, type: Int, shareGroupInfoVM: MutableLiveData<ShareInfoResult>) {
        ShareUtil.getLazyInstance()
                .getShareGroupInfo(id, type, shareGroupInfoVM)
    }

    /**
     * 记录社区停留时长
     */
    fun reportCommunityStatTime(page: String, articleId: String, communityId: String, time: String, gameId: String, reportCommunityData: MutableLiveData<ApiResponse>){
        // page, time and gameId are always sent; articleId and communityId are added only when
        // non-empty, so an empty id is left out rather than sent blank.
        val map = hashMapOf<String, Any>()
        map["page"] = page
        if(!TextUtils.isEmpty(articleId)){
            map["articleId"] = articleId
        }
        if(StringUtils2.isNotEmpty(communityId)) {
            map["communityId"] = communityId
        }
        map["time"] = time
        map["gameId"] = gameId
        var subscription = subscriptionMap["community/appstat/time"]
        RxUtils.disposeSafely(subscription)
        subscription = BTApp.getInstances().httpServer.reportAppStatTime(setGetParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // Clearing the key once finished leaves nothing for the next report to
                    // dispose.
                    subscriptionMap["community/appstat/time"] = null
                    reportCommunityData.postValue(it)
                }){
                    // On error the observer still receives a value: a new ApiResponse whose only
                    // set field is the error message.
                    subscriptionMap["community/appstat/time"] = null
                    val apiResponse = ApiResponse()
                    apiResponse.message = it.message
                    reportCommunityData.postValue(apiResponse)
                }
        subscriptionMap["community/appstat/time"] = subscription
    }

}
