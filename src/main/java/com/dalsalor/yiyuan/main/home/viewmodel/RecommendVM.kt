/*
 * Loads the data behind a recommend page (tab templates, ranking tags and pages, a topic, a game
 * reservation and a guide switch) from the app's HTTP service and publishes each result to its own
 * LiveData for the view to observe. Every loader follows the same steps. It disposes any
 * still-running request stored in subscriptionMap under that endpoint's key, starts a new request
 * and stores it under that key, and the request clears the entry when it finishes. Failures are
 * sent to CrashReporter and mostly published as an empty bean with code -1, so observers tell
 * failure from data by the code.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.SubscribeGameResultBean
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.classifyGame.SingleLiveEvent
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.bean.main.MessageRedPointBean
import com.dalsalor.yiyuan.bean.main.RankListBean
import com.dalsalor.yiyuan.bean.main.RankTagBean
import com.dalsalor.yiyuan.main.home.helper.NavigatorHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.core.common.manager.DiscountGameManager
import tsch.stech.qtech.case_.crash.CrashReporter
import tsch.stech.qtech.visibility.ErrorCallback
import tsch.stech.sq.analytics.AppState

/**
 * Beyond its LiveData fields, this view model keeps only pageSize and the one-shot topic flag;
 * request handles live in subscriptionMap, keyed by endpoint path.
 */
class RecommendVM(): BaseVM<BaseDataModel<MessageRedPointBean>>() {

    /**
     * 推荐顶部导航数据
     */
    val topResult = MutableLiveData<RecomTopResult>()

    /**
     * 获取推荐页对应的榜单
     */
    val rankTag = MutableLiveData<RankTagBean>()

    /**
     * 获取榜单数据
     */
    val rankList: MutableLiveData<RankListBean> = SingleLiveEvent<RankListBean>()

    /**
     * 专题数据
     */
    val gameTopic = MutableLiveData<GameTopicBean>()

    /**
     * 引导是否显示
     */
    val guideShowStatus = MutableLiveData<Boolean>()

    /**
     * Created on first access, so the LiveData object only exists once a reservation is posted or
     * an observer reads it.
     */
    val reserveGameResult: MutableLiveData<SubscribeGameResultBean> by lazy {
        MutableLiveData<SubscribeGameResultBean>()
    }

    /**
     * Read on each loadRankList call, so a change affects only later page requests.
     */
    var pageSize = 10
    private var canLoadSubject = true

    fun loadSubject(subjectId: String) {
        // canLoadSubject is set back to true only when a request fails, so after a success no
        // call reaches the network. Later calls re-emit the current topic with code -2, or do
        // nothing if no topic has arrived yet.
        if (!canLoadSubject) {
            if (gameTopic.value != null) {
                // This changes the stored bean itself, so the -2 stays on it for any later read;
                // assigning the same object back is what notifies observers again.
                gameTopic.value!!.code = -2
                gameTopic.value = gameTopic.value
            }
            return
        }
        // The flag is cleared before the request starts, and a failed request sets it back so
        // that a later load can try again.
        canLoadSubject = false
        val map: MutableMap<String, Any?> = HashMap()
        map["subjectid"] = subjectId
        var subscription = subscriptionMap.get("subjectfront/newgetappsubjectrelbyid")
        if (subscription != null && !subscription.isDisposed) {
            subscription.dispose()
        }
        // Results are observed on the main thread, which is why the callbacks can assign
        // gameTopic.value directly instead of posting.
        subscription = BTApp.getInstances().httpServer.getAppSubjectRelById(setGetParams(map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ data ->
                subscriptionMap.put("subjectfront/newgetappsubjectrelbyid", null)
                gameTopic.value = data
            }) { throwable: Throwable ->
                canLoadSubject = true
                gameTopic.value = GameTopicBean().apply { code = -1 }
                CrashReporter.reportError(throwable)
            }
        subscriptionMap.put("subjectfront/newgetappsubjectrelbyid", subscription)
    }

    fun loadTabData() {
        val params = HashMap<String, Any>()
        //请求数据
        val subscription1 = subscriptionMap.get("home/getTemplates")
        if (subscription1 != null && !subscription1.isDisposed) {
            subscription1.dispose()
        }
        // A new call cancels a template request still in flight, so only the latest response
        // reaches topResult.
        val subscription = BTApp.getInstances().httpServer
            .getTemplates(BasePresenter.buildParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ getTemplateData ->
                subscriptionMap.put("home/getTemplates", null)
                // The filter edits templateList in place before it is published, so topResult and
                // the navigator copy both get the reduced list; a null list is skipped. For
                // example, linkTypes "0", "2", "0" leave the two "0" entries.
                if (DiscountGameManager.isEntranceDismissed()) {
                    // 入口已关闭时，移除 linkType 不为 "0" 的模板
                    getTemplateData.templateList?.removeAll {
                        return@removeAll "0" != it.linkType
                    }
                }
                topResult.value = getTemplateData
                // The navigator copy is pushed and the flag cleared only after a success. On
                // failure an empty result is pushed but the flag stays set, so the next successful
                // load pushes again.
                if (AppState.needRecomUpdate) {
                    NavigatorHelper.getInstance().updateRecomTop(getTemplateData)
                    AppState.needRecomUpdate = false
                }
            }, { throwable: Throwable ->
                if (AppState.needRecomUpdate) {
                    NavigatorHelper.getInstance().updateRecomTop(RecomTopResult())
                }
                subscriptionMap.put("home/getTemplates", null)
                // The failure bean carries no templates, only code -1, for observers to tell it
                // apart from real data.
                val tabData = RecomTopResult()
                tabData.code = -1
                topResult.value = tabData
                CrashReporter.reportError(throwable)
            })
        subscriptionMap.put("home/getTemplates", subscription)
    }

    /**
     * 查询榜单内容
     * @param tagId 榜单id
     * @param pageNo 页码
     */
    fun loadRankList(tagId: Int, pageNo: Int) {
        // tagId and pageNo are sent as given, together with the current pageSize. Because a new
        // call cancels a page still loading, only the most recent page request reaches rankList.
        val map: MutableMap<String, Any?> = HashMap()
        map["tagId"] = tagId
        map["pageNo"] = pageNo
        map["pageSize"] = pageSize
        var subscription = subscriptionMap.get("rankinglist/tag/gamepage")
        if (subscription != null && !subscription.isDisposed) {
            subscription.dispose()
        }

        subscription = BTApp.getInstances().httpServer.getRankTagGamePage(setGetParams(map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ bean ->
                subscriptionMap.put("rankinglist/tag/gamepage", null)
                rankList.value = bean
            }) { throwable: Throwable ->
                subscriptionMap.put("rankinglist/tag/gamepage", null)
                rankList.value = RankListBean().apply { code = -1 }
                CrashReporter.reportError(throwable)
            }
        subscriptionMap.put("rankinglist/tag/gamepage", subscription)
    }

    fun loadRankTag(templateId: String?) {
        val map: MutableMap<String, Any?> = HashMap()
        val subscription1 = subscriptionMap.get("rankinglist/tag/list")
        if (subscription1 != null && !subscription1.isDisposed) {
            subscription1.dispose()
        }
        // With a null templateId the request goes out with an empty parameter map.
        if (null != templateId) {
            map["templateId"] = templateId
        }

        val subscription = BTApp.getInstances().httpServer.getRankTagList(BasePresenter.buildParams(map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ bean ->
                subscriptionMap.put("rankinglist/tag/list", null)
                rankTag.value = bean
            }) { throwable: Throwable ->
                subscriptionMap.put("rankinglist/tag/list", null)
                rankTag.value = RankTagBean().apply { code = -1 }
                CrashReporter.reportError(throwable)
            }
        subscriptionMap.put("rankinglist/tag/list", subscription)
    }

    /**
     * 预约游戏
     */
    fun reserveGame(
        onError: ErrorCallback<String>?,
        gameId: Int,
        gamePosition: Int
    ) {
        val map: MutableMap<String, Any> = HashMap()
        map["gameId"] = gameId
        var subscription = subscriptionMap.get("game/reserve")
        if (subscription != null && !subscription.isDisposed) {
            subscription.dispose()
        }
        subscription = BTApp.getInstances().httpServer
            .reserveGame(BasePresenter.buildParams(map)).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribe({ (code, message, data) ->
                subscriptionMap.put("game/reserve", null)
                // Code 0 counts as success. The posted bean pairs the returned data with the
                // gameId and gamePosition passed in, so the observer knows which entry the result
                // belongs to.
                if (code == 0) {
                    reserveGameResult.postValue(SubscribeGameResultBean(gameId, data, gamePosition))
                } else {
                    // With a null onError, business and network errors alike pass without notice;
                    // reserveGameResult is posted only on success.
                    onError?.showErrorMsg(message)
                }
            }) { throwable: Throwable ->
                subscriptionMap.put("game/reserve", null)
                // The network error text is the fixed prefix followed by the throwable's
                // toString().
                onError?.showErrorMsg("发生错误" + throwable.toString())
                CrashReporter.reportError(throwable)
            }
        subscriptionMap.put("game/reserve", subscription)
    }

    /** Shares a loaded template result with the other screens that show the home tabs. */
    fun saveTopResult(result: RecomTopResult) {
        NavigatorHelper.getInstance().updateRecomTop(result)
    }

    fun loadGuideShowStatus(){
        val map: MutableMap<String, Any> = HashMap()
        map["code"] = "switchConfig"
        var subscription = subscriptionMap.get("setting/getByCode")
        if (subscription != null && !subscription.isDisposed) {
            subscription.dispose()
        }
        // No schedulers are set on this chain, so the callbacks run on whatever thread the service
        // emits on; postValue hands the value to the main thread in either case.
        subscription = BTApp.getInstances().httpServer.getSettingByCode(BasePresenter.buildParams(map))
            .subscribe({ bean->
                subscriptionMap.put("setting/getByCode", null)
                if (bean.code == 0) {
                    // Only the first entry of type 10 counts, and it posts status == 1. For
                    // example, entries (type 3, status 1) then (type 10, status 0) post false. If
                    // code is 0 but no type-10 entry exists, nothing is posted and guideShowStatus
                    // keeps its earlier value.
                    for (choiceConfigBean in bean.data) {
                        if (choiceConfigBean.type == 10) {
                            guideShowStatus.postValue(choiceConfigBean.status == 1)
                            break;
                        }
                    }
                }else{
                    // A non-zero response code and a failed request both post false, so the guide
                    // stays hidden when the switch cannot be read.
                    guideShowStatus.postValue(false)
                }
            }){
                subscriptionMap.put("setting/getByCode", null)
                guideShowStatus.postValue(false)
                CrashReporter.reportError(it)
            }
        subscriptionMap.put("setting/getByCode", subscription)
    }

}
