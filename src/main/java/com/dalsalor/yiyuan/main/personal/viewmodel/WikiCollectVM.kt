/*
 * Drives the wiki collection features: checking an item's collect state, reading a global switch,
 * submitting a collect or cancel, and reporting a detail view. Results reach the UI through
 * searchLiveData, collectStatusLiveData and the base class's setData, while the detail-view report
 * is only logged. Each request follows one pattern: dispose the previous Disposable stored in
 * subscriptionMap under the endpoint's key, start the new call, clear the key in either callback
 * and store the new Disposable. Repeating a call therefore cancels a still-running earlier call of
 * the same kind.
 */
package com.dalsalor.yiyuan.main.personal.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.wiki.WikiSearchBean
import com.dalsalor.yiyuan.utils.RxUtils
import tsch.stech.qtech.util.AppLogUtil
import tsch.stech.qtech.case_.crash.CrashReporter
import tsch.stech.qtech.visibility.ApiResponse2
import tsch.stech.sq.analytics.EventReporter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class WikiCollectVM: BaseVM<ApiResponse2>() {

    private val TAG: String = "----WikiCollectVM----"

    /**
     * Carries the check result; on failure a local bean with code 1 and collectStatus 0 is posted,
     * so observers get a value rather than nothing.
     */
    val searchLiveData = MutableLiveData<WikiSearchBean>()

    /**
     * True only when the switch entry of type 3 reports status 1; a non-zero response code or a
     * failed request posts false.
     */
    val collectStatusLiveData = MutableLiveData<Boolean>()

    fun searchWikiCollection(collectId: String){
        val paramsMap = HashMap<String,Any>()
        paramsMap["collectId"] = collectId
        val disposable = subscriptionMap["gameWiki/checkCollect"]
        RxUtils.disposeSafely(disposable)
        val subscription = BTApp.getInstances().httpServer
            .checkCollect(setGetParams(paramsMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                subscriptionMap["gameWiki/checkCollect"] = null
                searchLiveData.postValue(it)
            },{
                subscriptionMap["gameWiki/checkCollect"] = null
                val bean = WikiSearchBean()
                bean.code = 1
                bean.message = "请求接口异常,请重试~"
                bean.collectStatus = 0
                searchLiveData.postValue(bean)
                EventReporter.reportSignatureSaveClick(false)
            })
        subscriptionMap["gameWiki/checkCollect"] = subscription
    }

    /**
     * 查询全局开关
     */
    fun getCollectStates() {
        val paramsMap = hashMapOf<String, Any>()
        paramsMap.put("code", "switchConfig")
        val disposable = subscriptionMap["setting/getByCode"]
        // Cancels a still-running previous switch query so an older answer cannot overwrite a
        // newer one.
        disposable?.let {
            if (!it.isDisposed) it.dispose()
        }
        // No observeOn or subscribeOn is applied here, so the callbacks run on whichever thread
        // the service's observable emits on; postValue may be called from any thread.
        val subscription = BTApp.getInstances().httpServer.getChoiceConfig(BasePresenter.buildParams(paramsMap))
            .subscribe({
                subscriptionMap["setting/getByCode"] = null
                if (it.code == 0) {
                    // Only entries with type 3 matter: for data [{type 1, status 1}, {type 3,
                    // status 0}] false is posted. If no entry has type 3 nothing is posted, and
                    // with several the last one's status wins.
                    it.data.forEach {
                        if (it.type == 3) {
                            collectStatusLiveData.postValue(it.status == 1)
                        }
                    }
                } else {
                    collectStatusLiveData.postValue(false)
                }
            }, {
                subscriptionMap["setting/getByCode"] = null
                collectStatusLiveData.postValue(false)
                // Failures here are sent to CrashReporter with the full Throwable.
                CrashReporter.Instance.reportException(it)
            })
        subscriptionMap["setting/getByCode"] = subscription
    }


    /**
     * 取消与选择wiki提交收藏api
     */
    fun collectOrCancelWiki(collectId: String, type: Int){
        val paramsMap = HashMap<String,Any>()
        paramsMap["collectId"] = collectId
        // type is passed to the server as given; nothing here checks which values mean collect or
        // cancel.
        paramsMap["type"] = type
        val disposable = subscriptionMap["gameWiki/wikiUserCollect"]
        RxUtils.disposeSafely(disposable)
        val subscription = BTApp.getInstances().httpServer
            .wikiUserCollect(setPostParams(paramsMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                subscriptionMap["gameWiki/wikiUserCollect"] = null
                // The server response goes to setData unchanged, whatever its code; the error
                // branch substitutes an ApiResponse2 with code 1 so base-data observers see both
                // outcomes.
                setData(it)
            },{
                subscriptionMap["gameWiki/wikiUserCollect"] = null
                val res = ApiResponse2()
                res.code = 1
                res.message = "请求接口异常,请重试~"
                setData(res)
                EventReporter.reportSignatureSaveClick(false)
            })
        subscriptionMap["gameWiki/wikiUserCollect"] = subscription
    }

    /**
     * Reports viewing a wiki detail as a score event with addType "1" and the link id as targetId.
     * The result only reaches the log, and a second quick call cancels the first report if it is
     * still running.
     */
    fun lookWikiDetail(linkId: String){
        val paramsMap = HashMap<String,Any>()
        paramsMap["addType"] = "1"
        paramsMap["targetId"] = linkId
        val disposable = subscriptionMap["memberTitleLevel/addScore"]
        RxUtils.disposeSafely(disposable)
        val subscription = BTApp.getInstances().httpServer
            .addScore(setPostParams(paramsMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                subscriptionMap["memberTitleLevel/addScore"] = null
                AppLogUtil.logError(TAG,"code = ${it.code}, msg = ${it.message}")
            },{
                subscriptionMap["memberTitleLevel/addScore"] = null
                AppLogUtil.logError(TAG,"上报异常,error=${it.message}")
            })
        subscriptionMap["memberTitleLevel/addScore"] = subscription
    }
}
