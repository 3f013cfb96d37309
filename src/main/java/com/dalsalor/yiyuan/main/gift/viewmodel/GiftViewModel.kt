/*
 * Drives the gift screens by sending server requests for a gift's details, a game's details, a
 * game's gift list and the claiming of a gift, then publishing each outcome to LiveData that the
 * UI observes. Each request follows the same path. It builds a parameter map and releases any
 * earlier subscription kept in subscriptionMap under the request's key. It then runs the call with
 * subscription on the IO scheduler and observation on the main thread, and stores the new
 * Disposable under that key. Errors become a bean whose code is -1, so observers see failures
 * through the same LiveData as results. The gift list goes through setData, while each other
 * result has its own LiveData.
 */
package com.dalsalor.yiyuan.main.gift.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.gift.GetGiftBean
import com.dalsalor.yiyuan.bean.gift.GiftBean
import com.dalsalor.yiyuan.bean.gift.GiftDetailBean
import com.dalsalor.yiyuan.utils.RxUtils
import tsch.stech.qtech.case_.crash.CrashReporter
import tsch.stech.sq.analytics.EventReporter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GiftViewModel : BaseVM<GiftBean>() {

    /**
     * Claim results for the list page; receiveGift posts here when isDetail is false. Like the
     * next two fields, it is created on first access.
     */
    val getGiftLiveData by lazy { MutableLiveData<GetGiftBean>() }
    val giftDetailLiveData by lazy { MutableLiveData<GiftDetailBean>() }
    /**
     * Claim results for the detail view, posted when receiveGift is called with isDetail true.
     */
    val getDetailGiftLiveData by lazy { MutableLiveData<GetGiftBean>() }
    /**
     * Created eagerly, unlike the lazy fields above, and handed out through getGameInfoLiveData.
     */
    internal val gameInfoLiveData = MutableLiveData<GameInfoResult>()

    /**
     * 获取礼包详情
     * @param id 礼包id
     */
    fun loadGiftDetail(id: Int) {
        val paramsMap = hashMapOf<String, Any>("id" to id)

        val disposable = subscriptionMap["gift/getgiftdetail"]
        // Any earlier detail request under this key goes to disposeSafely before the new request
        // replaces it in the map.
        RxUtils.instance.disposeSafely(disposable)

        val d = BTApp.getInstances().httpServer
                .getGiftDetail(setPostParams(paramsMap))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { t: GiftDetailBean? ->
                            subscriptionMap["gift/getgiftdetail"] = null
                            giftDetailLiveData.postValue(t)
                        },
                        { _: Throwable ->
                            giftDetailLiveData.postValue(GiftDetailBean().apply {
                                // Code -1 marks a failed call for observers, who otherwise receive
                                // the server's own code.
                                code = -1
                            })
                        }
                )
        subscriptionMap["gift/getgiftdetail"] = d
    }


    /**
     * 请求游戏详情
     */
    fun loadGameDetail(gameId: Int) {
        val map = HashMap<String, Any>()
        map["gameId"] = gameId
        val disposable = subscriptionMap["game/getGameDetail"]
        // Only a live subscription is disposed; a null or finished one is left as it is.
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }

        val d = BTApp.getInstances().httpServer
                .getGameDetail(BasePresenter.createPostParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        {
                            subscriptionMap["game/getGameDetail"] = null
                            // A null result posts nothing, but any non-null result is posted
                            // whatever its code, so observers must check code themselves.
                            if (it != null) {
                                if (it.code == 0) {
                                    getGameInfoLiveData().postValue(it)
                                } else {
                                    getGameInfoLiveData().postValue(it)
                                }
                            }
                        },
                        {
                            subscriptionMap["game/getGameDetail"] = null
                            getGameInfoLiveData().postValue(GameInfoResult().apply {
                                code = -1
                                // An empty DataBean is attached so that data is set even on
                                // failure.
                                data = GameInfoResult.DataBean()
                            })
                            CrashReporter.reportThrowable(it)
                        }
                )

        subscriptionMap["game/getGameDetail"] = d
    }

    fun getGameInfoLiveData(): MutableLiveData<GameInfoResult> {
        return gameInfoLiveData
    }

    /**
     * 加载礼包列表
     */
    fun loadGiftList(gameId: Int) {

        val paramsMap = hashMapOf<String, Any>(
                "gameId" to gameId
        )

        val disposable = subscriptionMap["gift/list"]
        RxUtils.instance.disposeSafely(disposable)
        val d = BTApp.getInstances().httpServer
                .getGiftList(setPostParams(paramsMap))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        {
                            // Only a successful list (code 0) reaches setData; a non-zero server
                            // code is dropped, while a thrown error sets a bean with code -1.
                            if (it != null && it.code == 0) {
                                setData(it)
                            }
                        },
                        {
                            setData(GiftBean().apply { code = -1 })
                        }
                )

        subscriptionMap["gift/list"] = d
    }

    /**
     * 领取礼包
     * @param giftId 礼包id
     */
    fun receiveGift(gameName: String?, gameId: Int, detailPage: Boolean, giftId: Int, isDetail: Boolean = false) {

        // The game id is sent as pfgameid, and the request goes through the _encode variants of
        // both the parameter builder and the server call.
        val paramsMap = hashMapOf<String, Any>(
                "giftId" to giftId,
                "pfgameid" to gameId
        )

        val disposable = subscriptionMap["gift/getGift/new"]
        RxUtils.instance.disposeSafely(disposable)

        val d = BTApp.getInstances().httpServer
                .receiveGift_encode(setPostParams_encode(paramsMap))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        {
                            if (it == null) return@subscribe
                            // Analytics gets status true only for code 0; for example, a refusal
                            // with code 1 still reports the click, with status false.
                            val status = it.code == 0
                            // detailPage picks the analytics event while isDetail picks the
                            // LiveData, so they can differ: detailPage true with isDetail false
                            // reports a detail-page click but posts to getGiftLiveData.
                            if (detailPage) {
                                EventReporter.reportGiftDetailsReceiveClick(gameName, gameId, giftId.toLong(), status)
                            } else {
                                EventReporter.reportGiftReceiveButtonClick(gameName, gameId, giftId.toLong(), status)
                            }
                            // Stamps the requested gift id onto the response's getGiftVo, so the
                            // posted result names the gift it belongs to.
                            it.getGiftVo.id = giftId
                            if(isDetail){
                                getDetailGiftLiveData.postValue(it)
                            }else{
                                getGiftLiveData.postValue(it)
                            }
                        },
                        {
                            // On error no analytics event is sent; only a code -1 bean goes to the
                            // LiveData chosen by isDetail.
                            if(isDetail){
                                getDetailGiftLiveData.postValue(GetGiftBean().apply {
                                    code = -1
                                })
                            }else{
                                getGiftLiveData.postValue(GetGiftBean().apply {
                                    code = -1
                                })
                            }
                        }
                )
        subscriptionMap["gift/getGift/new"] = d
    }
}
