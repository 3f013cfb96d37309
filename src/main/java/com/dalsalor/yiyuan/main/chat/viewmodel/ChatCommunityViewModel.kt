/*
 * Loads a community circle's configuration, top icons, admin role limits and post-order options
 * from the app's HTTP server. Each result goes into its own LiveData, and a failure is turned into
 * an onFail model that carries the error's message. Following, daily sign-in, guide downloads and
 * stay-time reports are sent the same way. focusCommunity and reportCommunityStatTime keep their
 * running Disposable in subscriptionMap under a fixed key, so a new call disposes the previous one
 * first. The getX/fetchX members near the end only expose these LiveData or forward to the request
 * methods.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import android.annotation.SuppressLint

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.community.CircleAdminBean
import com.dalsalor.yiyuan.bean.chart.community.CommunityTopConfigBean
import com.dalsalor.yiyuan.bean.chart.community.TopIconBean
import com.dalsalor.yiyuan.bean.classifyGame.SingleLiveEvent
import com.dalsalor.yiyuan.bean.community.CommunitySignResultBean
import com.dalsalor.yiyuan.bean.community.OrderList
import com.dalsalor.yiyuan.utils.RxUtils

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers
import tsch.stech.qtech.util.AppLogUtil
import app.core.common.util.ext.StringUtils2
import tsch.stech.qtech.visibility.ApiResponse2

/**
 * Most requests below drop the Disposable returned by subscribe, and the CheckResult lint check
 * would flag each of them.
 */
@SuppressLint("CheckResult")
class ChatCommunityViewModel : BaseVM<Unit>() {
    // 顶部图标数据
    var topIconList: MutableLiveData<BaseDataListModel<TopIconBean>> = SingleLiveEvent()
    //社区配置
    var communityTopConfig: MutableLiveData<BaseDataModel<CommunityTopConfigBean>> = SingleLiveEvent()
    //圈子权限列表
    var  circleAdminList: MutableLiveData<BaseDataListModel<CircleAdminBean>> = SingleLiveEvent()
    /**
     * Post-order options filled by getCommunityCommentOrder, or an onFail list model when the
     * request fails.
     */
    val commentOrderList: MutableLiveData<BaseDataListModel<OrderList>> = SingleLiveEvent()
    /** The post order chosen in the circle; the article lists reload on a change. */
    val counter = MutableLiveData<Int>()

    /**
     * Starts as true, so the bottom navigator counts as shown until a caller sets it otherwise.
     */
    val showBottomNavigator:MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>(true)}

    /**
     * 是否在关注状态
     */
    val followed = MutableLiveData<Boolean>(true)
    /**
     * On success, the model's data is the follow state that was requested, not whatever data the
     * server returned.
     */
    val focusResult = MutableLiveData<BaseDataModel<Boolean>>()

    /**
     *  获取社区配置
     */
    fun getCommunityConfigInfo(communityId: Int, circleId: String) {
        val params = HashMap<String, Any>()
        params["type"] = 1
        params["communityId"] = communityId
        params["circleId"] = circleId
        BTApp.getInstances()
            .httpServer
            .getCommunityConfigInfo(setGetParams(params))
            .subscribe({
                communityTopConfig.postValue(it)
            }, {
                // Errors become a failure model with the same type as a success, so observers
                // handle both outcomes in one callback.
                communityTopConfig.postValue(BaseDataModel.onFail(it.message))
            })
    }


    /**
     * Asks for the admin role limits of the circle identified by tid and posts them to
     * circleAdminList.
     */
    fun getCircleAdminRoleLimit(tid: String) {
        val params = HashMap<String, Any>()
        params["tid"] = tid
        BTApp.getInstances()
            .httpServer
            .getCircleAdminRoleLimit(setGetParams(params))
            .subscribe({
                circleAdminList.postValue(it)
            }, {
                circleAdminList.postValue(BaseDataListModel.onFail(it.message))
            })
    }

    /**
     * Only writes on a change, so observers are not told about a repeated value. setValue must run
     * on the main thread. Unlike the three-argument overload, this sends no request.
     */
    fun setFollowed(follow: Boolean) {
        if (followed.value != follow) {
            followed.value = follow
        }
    }

    /**
     * 获取圈子页面新版顶部icon
     */
    fun getTopIconList(communityId: Int) {
        val params = HashMap<String, Any>()
        params["type"] = 1
        params["communityId"] = communityId
        BTApp.getInstances()
            .httpServer
            .getTopIconList(setGetParams(params))
            .subscribe({
                topIconList.postValue(it)
            }, {
                topIconList.postValue(BaseDataListModel.onFail(it.message))
            })
    }

    fun getCommunityCommentOrder() {
        // No query fields are needed, but the empty map still goes through setGetParams like every
        // other GET here.
        val params = HashMap<String, Any>()
        BTApp.getInstances()
            .httpServer
            .getCommunityCommentOrder(setGetParams(params))
            .subscribe({
                commentOrderList.postValue(it)
            }, {
                commentOrderList.postValue(BaseDataListModel.onFail(it.message))
            })

    }

    /**
     * Sends follow (status 1) or unfollow (status 0). Any earlier follow request still stored
     * under the same key is disposed first, so after rapid taps only the latest request reports
     * back.
     */
    fun focusCommunity(communityId: Int, gameId: Int, followState: Boolean) {
        val params = HashMap<String, Any>()
        val lastRequest = subscriptionMap["community/focuscommunity"]
        RxUtils.disposeSafely(lastRequest)
        params["communityId"] = communityId
        params["gameId"] = gameId
        params["type"] = 1
        params["status"] = if (followState) 1 else 0
        val subscribe = BTApp
            .getInstances()
            .httpServer
            .focusCommunity(setPostParams(params))
        subscriptionMap["community/focuscommunity"] = subscribe.subscribe({
            subscriptionMap["community/focuscommunity"] = null
            // Overwrites the response data with the requested state, so observers of focusResult
            // know which state was applied.
            it.setData(followState)
            focusResult.postValue(it)
        }, {
            focusResult.postValue(BaseDataModel.onFail(it.message))
        })
    }

    /**
     * Sends the stay time as a JSON string body. page is always 0, and communityId is left out
     * when it is empty. For example, communityId "" with time "30" and gameId "12" sends only
     * page, time and gameId. Any previous report still running is disposed first.
     */
    fun reportCommunityStatTime(communityId: String, time: String, gameId: String) {
        val params = HashMap<String, Any>()
        params["page"] = 0
        if (StringUtils2.isNotEmpty(communityId)) {
            params["communityId"] = communityId
        }
        params["time"] = time
        params["gameId"] = gameId
        val lastRequest = subscriptionMap["community/appstat/time"]
        RxUtils.disposeSafely(lastRequest)

        val disposable = BTApp.getInstances()
            .httpServer
            .reportCommunityStatTime(org.json.JSONObject(params as Map<*, *>).toString())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Both outcomes clear the map entry, so the next call has nothing left to dispose.
                subscriptionMap["community/appstat/time"] = null
                AppLogUtil.log(
                    "ChatCommunityViewModel",
                    " 上报结果：" + it?.code + ",message:" + it?.message
                )
            }, {
                subscriptionMap["community/appstat/time"] = null
                // A failure updates no LiveData; only the message of a new ApiResponse2 instance
                // is set.
                ApiResponse2().message = it.message
            })
        subscriptionMap["community/appstat/time"] = disposable
    }

    // The circle page reads the results above under these names.
    @JvmName("topIconListOf")
    fun getTopIconList(): LiveData<BaseDataListModel<TopIconBean>> = topIconList
    fun fetchTopIconList(communityId: Int) = getTopIconList(communityId)
    fun getTopConfig(): LiveData<BaseDataModel<CommunityTopConfigBean>> = communityTopConfig
    fun fetchTopConfig(communityId: Int, circleId: String) = getCommunityConfigInfo(communityId, circleId)
    /**
     * The var circleAdminList already compiles to a JVM getter named getCircleAdminList(), so this
     * function needs another JVM name. topIconListOf and commentOrderListOf exist for the same
     * reason.
     */
    @JvmName("circleAdminListOf")
    fun getCircleAdminList(): LiveData<BaseDataListModel<CircleAdminBean>> = circleAdminList
    fun fetchCircleAdminList(tid: String) = getCircleAdminRoleLimit(tid)
    fun getFollowResult(): LiveData<BaseDataModel<Boolean>> = focusResult
    @JvmName("commentOrderListOf")
    fun getCommentOrderList(): LiveData<BaseDataListModel<OrderList>> = commentOrderList
    fun fetchOrderList() = getCommunityCommentOrder()
    /**
     * Returns the mutable holder, so the circle page can set the order type as well as observe it.
     */
    fun getOrderType(): MutableLiveData<Int> = counter
    /**
     * Parses the id before sending the follow request. For example, "15" becomes 15, while "abc"
     * or "" becomes 0.
     */
    fun setFollowed(communityId: String, gameId: Int, follow: Boolean) =
        focusCommunity(communityId.toIntOrNull() ?: 0, gameId, follow)
    fun reportStayTime(communityId: String, time: String, gameId: String) =
        reportCommunityStatTime(communityId, time, gameId)

    /** Whether the circle's header is fully expanded (the lists may then pull to refresh). */
    val scrollTop = MutableLiveData<Boolean>()
    /**
     * Same guard as setFollowed: equal values are not re-set, and the write has to happen on the
     * main thread.
     */
    fun setScrollTop(top: Boolean) {
        if (scrollTop.value != top) scrollTop.value = top
    }

    /** The answer of the circle's daily sign-in; the circle page shows the sign dialog on a new sign. */
    val signResult: MutableLiveData<BaseDataModel<CommunitySignResultBean>> = SingleLiveEvent()

    /** Signs the user in to the circle for today (signing twice a day changes nothing). */
    fun communitySign(communityId: Int) {
        val params = HashMap<String, Any>()
        params["communityId"] = communityId
        // Posts the server's sign-in answer, or an onFail model with the error message, to
        // signResult.
        BTApp.getInstances()
            .httpServer
            .communitySign(setPostParams(params))
            .subscribe({
                signResult.postValue(it)
            }, {
                signResult.postValue(BaseDataModel.onFail(it.message))
            })
    }

    /** Tells the backend the user started the download of the game the sign dialog guides to. */
    fun submitGuideDownload(gameId: Int, communityId: Int, signId: Int, guideId: Int) {
        val params = HashMap<String, Any>()
        params["gameId"] = gameId
        params["communityId"] = communityId
        params["signId"] = signId
        params["guideId"] = guideId
        BTApp.getInstances()
            .httpServer
            .submitGuideDownload(setPostParams(params))
            .subscribe({}, { it.printStackTrace() })
    }
}
