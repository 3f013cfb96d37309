/*
 * Loads the data behind a discover detail screen and reserves games, handing results to the screen
 * through two LiveData fields. discoverDetailGames picks a server endpoint from gameType and runs
 * it in a coroutine held in job. It posts a ClassifyDiscoverGameBean on success, or passes the
 * server message to the caller's listener on failure. reserveGame runs an RxJava request and keeps
 * its Disposable in the inherited subscriptionMap under "game/reserve". Both methods cancel their
 * own earlier in-flight request before starting a new one, so only the latest call posts a result.
 */
package com.dalsalor.yiyuan.main.classify.viewModel

import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.shared.core.listener.RequestFailListener
import tsch.stech.qtech.case_.crash.CrashReporter
import tsch.stech.qtech.visibility.ErrorCallback
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseViewModel
import com.dalsalor.yiyuan.bean.SubscribeGameResultBean
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyDiscoverGameBean
import com.dalsalor.yiyuan.bean.classifyGame.DiscoverTypeBean
import com.dalsalor.yiyuan.bean.details.ReserveRusult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DiscoverDetailViewModel: BaseViewModel() {
    /**
     * The coroutine of the most recent discoverDetailGames call; it is cancelled at the start of
     * the next call.
     */
    private var job: Job? = null
    /**
     * Starts at 1 and changes only after a successful response, so a failed load keeps the last
     * good page. For example, if page 3 fails after page 2 loaded, it stays 2.
     */
    var currentPage = 1
        private set
    //我发现的详情页面数据
    val discoverDetailLiveData by lazy { MutableLiveData<ClassifyDiscoverGameBean>() }
    //预约游戏的结果
    val reserveGameResult by lazy { MutableLiveData<SubscribeGameResultBean>() }

    /**
     * Only types 1, 2, 7 and 9 send pageNo to the server. The other types still store pageNo in
     * currentPage on success and always report 1 as the total page count.
     */
    fun discoverDetailGames(gameType: Int, cartId: String, pageNo: Int, subjectId: String, listener: RequestFailListener) {
        // Cancelling stops an older, slower request from posting over the newer one. Cancellation
        // is not passed to the exception handler, so the listener is not called for it.
        job?.cancel()
        // Exceptions thrown by the suspend calls are printed and passed to the listener. A
        // gameType with no branch (e.g. 5 or 8) posts nothing and calls no listener.
        job = viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
            listener.onRequestFail("发生错误" + exception)
        }){
            ////获取我发现游戏
            when (gameType) {
                0 ->{//648礼包
                    // Neither cartId nor pageNo is sent here, so every page request gets the same
                    // list back.
                    val paramsMap = arrayMapOf("discount" to 0)
                    val gift648Bean = BTApp.getInstances().httpServerKt.getGift648Page(BasePresenter.sqch(paramsMap))
                    if (gift648Bean.isSuccess) {
                        this@DiscoverDetailViewModel.currentPage = pageNo
                        discoverDetailLiveData.postValue(ClassifyDiscoverGameBean(DiscoverTypeBean(cartId, gameType, ""),
                            gift648Bean.data, 1))
                    } else {
                        listener.onRequestFail(gift648Bean.message)
                    }
                }
                3 ->{//登录用户喜欢的游戏列表
                    val paramsMap = arrayMapOf("cartId" to cartId)
                    val likeGameBean = BTApp.getInstances().httpServerKt.getAppUserLikeGameList(BasePresenter.sqch(paramsMap))
                    // Unlike the other branches, an empty list counts as failure here, so the
                    // listener gets the server message even when the call succeeded.
                    if (likeGameBean.isSuccess && likeGameBean.data.isNotEmpty()) {
                        this@DiscoverDetailViewModel.currentPage = pageNo
                        discoverDetailLiveData.postValue(ClassifyDiscoverGameBean(DiscoverTypeBean(cartId, gameType, ""),
                            likeGameBean.data, 1))
                    } else {
                        listener.onRequestFail(likeGameBean.message)
                    }
                }
                1 ->{//精品抢先玩
                    // Branches 1, 2 and 7 send the same request; only the cartId passed in picks
                    // which list comes back. Each page holds 10 items.
                    val paramsMap = arrayMapOf("cartId" to cartId, "pageNo" to pageNo, "pageSize" to 10)
                    val discoverGameBean = BTApp.getInstances().httpServerKt.getDiscoverGameList(BasePresenter.sqch(paramsMap))
                    // A response counts as success only when code is 0 and a data page is present.
                    // Its totalPages is passed on so the screen knows when to stop paging.
                    if (discoverGameBean.code == 0 && discoverGameBean.hasDataPageInit()) {
                        this@DiscoverDetailViewModel.currentPage = pageNo
                        discoverDetailLiveData.postValue(ClassifyDiscoverGameBean(DiscoverTypeBean(cartId, gameType, ""),
                            discoverGameBean.dataPage.result, discoverGameBean.dataPage.totalPages
                        ))
                    } else {
                        listener.onRequestFail(discoverGameBean.message)
                    }
                }
                2 ->{//精品预约
                    val paramsMap = arrayMapOf("cartId" to cartId, "pageNo" to pageNo, "pageSize" to 10)
                    val discoverGameBean = BTApp.getInstances().httpServerKt.getDiscoverGameList(BasePresenter.sqch(paramsMap))
                    if (discoverGameBean.code == 0 && discoverGameBean.hasDataPageInit()) {
                        this@DiscoverDetailViewModel.currentPage = pageNo
                        discoverDetailLiveData.postValue(ClassifyDiscoverGameBean(DiscoverTypeBean(cartId, gameType, ""),
                            discoverGameBean.dataPage.result, discoverGameBean.dataPage.totalPages
                        ))
                    } else {
                        listener.onRequestFail(discoverGameBean.message)
                    }
                }
                7 ->{//发现游戏列表
                    val paramsMap = arrayMapOf("cartId" to cartId, "pageNo" to pageNo, "pageSize" to 10)
                    val discoverGameBean = BTApp.getInstances().httpServerKt.getDiscoverGameList(BasePresenter.sqch(paramsMap))
                    if (discoverGameBean.code == 0 && discoverGameBean.hasDataPageInit()) {
                        this@DiscoverDetailViewModel.currentPage = pageNo
                        discoverDetailLiveData.postValue(ClassifyDiscoverGameBean(DiscoverTypeBean(cartId, gameType, ""),
                            discoverGameBean.dataPage.result, discoverGameBean.dataPage.totalPages
                        ))
                    } else {
                        listener.onRequestFail(discoverGameBean.message)
                    }
                }
                4 ->{//首发游戏
                    // This endpoint is called with no parameters, so cartId and pageNo affect only
                    // the posted bean, not the request.
                    val paramsMap = ArrayMap<String, Any>()
                    val newGameTopicBean = BTApp.getInstances().httpServerKt.getNewGameCards(BasePresenter.sqch(paramsMap))
                    if (newGameTopicBean.isSuccess) {
                        this@DiscoverDetailViewModel.currentPage = pageNo
                        discoverDetailLiveData.postValue(ClassifyDiscoverGameBean(DiscoverTypeBean(cartId, gameType, ""),
                            newGameTopicBean.data, 1))
                    } else {
                        listener.onRequestFail(newGameTopicBean.message)
                    }
                }
                6 ->{//满R专区
                    val paramsMap = ArrayMap<String, Any>()
                    val voucher648Bean = BTApp.getInstances().httpServerKt.getVoucher648Page(BasePresenter.sqch(paramsMap))
                    if (voucher648Bean.isSuccess) {
                        this@DiscoverDetailViewModel.currentPage = pageNo
                        discoverDetailLiveData.postValue(ClassifyDiscoverGameBean(DiscoverTypeBean(cartId, gameType, ""),
                            voucher648Bean.data, 1))
                    } else {
                        listener.onRequestFail(voucher648Bean.message)
                    }
                }
                9 ->{//礼包分类的礼包专区
                    // cartId is not sent for this type, though it is still placed in the posted
                    // DiscoverTypeBean.
                    val paramsMap = arrayMapOf("timeType" to 1, "pageNo" to pageNo, "pageSize" to 10)
                    val categoryPageData = BTApp.getInstances().httpServerKt.getCategoryPageData(BasePresenter.sqch(paramsMap))
                    if (categoryPageData.isSuccess) {
                        this@DiscoverDetailViewModel.currentPage = pageNo
                        discoverDetailLiveData.postValue(ClassifyDiscoverGameBean(DiscoverTypeBean(cartId, gameType, ""),
                            categoryPageData.data?.result, categoryPageData.data?.totalPages ?: 1))
                    } else {
                        listener.onRequestFail(categoryPageData.message)
                    }
                }
            }
        }

    }

    /**
     * 预约游戏
     */
    fun reserveGame(onError: ErrorCallback<String>?, gameId: Int, gamePosition: Int) {
        val paramsMap = HashMap<String, Any>()
        paramsMap["gameId"] = gameId
        // Disposes a reserve request that is still running, so an earlier gameId cannot post its
        // result after a newer one.
        if (subscriptionMap["game/reserve"] != null && !subscriptionMap["game/reserve"]!!.isDisposed) {
            subscriptionMap["game/reserve"]!!.dispose()
        }
        val observable = BTApp.getInstances().httpServer.reserveGame(BasePresenter.sqch(paramsMap))
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
        // Takes the first three components of ReserveRusult in declaration order as code, message
        // and reserveId.
        val disposable = observable.subscribe(Consumer<ReserveRusult> { (code, message, reserveId) ->
            subscriptionMap["game/reserve"] = null
            if (code == 0) {
                // gamePosition is passed back with the ids so the screen can update the row that
                // was tapped.
                reserveGameResult.postValue(SubscribeGameResultBean(gameId, reserveId, gamePosition))
            } else {
                onError?.showErrorMsg(message)
            }
        }, Consumer<Throwable> { throwable ->
            subscriptionMap["game/reserve"] = null
            onError?.showErrorMsg("发生错误" + throwable)
            // Network or parsing failures are shown to the user and also sent to the crash
            // reporter, while a non-zero server code is only shown.
            CrashReporter.report(throwable)
        })
        // Stored under the same key that the check above reads, so the next call can dispose this
        // request.
        subscriptionMap["game/reserve"] = disposable
    }
}
