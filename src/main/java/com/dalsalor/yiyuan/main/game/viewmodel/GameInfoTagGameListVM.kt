/*
 * Fetches games for a tag id through two paged requests: getRankList publishes its result on
 * rankList, while getGameList hands its result to setData. Each request keeps its disposable in
 * subscriptionMap under a fixed key and disposes the previous one first, so a new page request
 * replaces one still in flight. Both methods record the requested page in pageNo.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.bean.main.RankListBean
import com.dalsalor.yiyuan.utils.RxUtils

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers
import tsch.stech.qtech.case_.crash.CrashReporter
import tsch.stech.qtech.visibility.ErrorCallback

class GameInfoTagGameListVM : BaseVM<BaseDataModel<PageData<CategoryGameBean>>>() {

    val rankList = MutableLiveData<RankListBean>()
    /**
     * Shared across getGameList calls, so keys set by one call stay for the next; pageSize is set
     * once in init as the string "20".
     */
    private var params = hashMapOf<String, Any>()
    var pageNo: Int = 1
        private set
    init {
        params["pageSize"] = "20"
    }

    fun getRankList(tagId: String, pageNo: Int) {
        // A fresh local map shadows the field, so rank requests carry only tagId, pageNo and an
        // integer pageSize.
        val params = hashMapOf<String, Any>()
        this.pageNo = pageNo
        params["tagId"] = tagId
        params["pageNo"] = pageNo
        params["pageSize"] = 20
        subscriptionMap["rankinglist/tag/list"]?.apply {
            if (!isDisposed) dispose()
        }
        val disposable = BTApp.getInstances().httpServer.getRankTagGamePage(setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                subscriptionMap["rankinglist/tag/list"] = null
                rankList.value = it
            }, {
                subscriptionMap["rankinglist/tag/list"] = null
                // On failure observers still receive a value: an empty bean with code -1, which
                // lets the UI tell a failed load from a result.
                val rankListBean = RankListBean()
                rankListBean.code = -1
                rankList.value = rankListBean
                CrashReporter.reportError(it)
            })
        subscriptionMap["rankinglist/tag/list"] = disposable
    }

    fun getGameList(tagId: String, pages : Int, errCallback: ErrorCallback<String>?){
        pageNo = pages
        params["tagId"] = tagId
        params["tagType"] = 1
        params["pageNo"] = pageNo
        // Drops any userid left in the shared map before the request is built.
        if(params.containsKey("userid")){
            params.remove("userid")
        }
        params["reqSource"] = 1

        val disposable = subscriptionMap["category/tag/gamepage"]
        RxUtils.instance.disposeSafely(disposable)

        val subscribe = BTApp.getInstances().getHttpServer().getCategoryTagGamePage(setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                subscriptionMap["category/tag/gamepage"] = null

                setData(it)

            }, {

                errCallback?.showErrorMsg(it.toString())
                CrashReporter.reportError(it)
            })
        subscriptionMap["category/tag/gamepage"] = subscribe
    }
}
