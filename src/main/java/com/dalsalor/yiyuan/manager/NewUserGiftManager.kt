/*
 * Keeps one process-wide copy of the new-user gift package, fetched from the HTTP server and
 * exposed through LiveData. The first load starts when the singleton is created. A loading flag
 * keeps it to one request at a time. After each successful load, a refresh is scheduled on the
 * main handler for the next time boundary. Drawing the gift and reporting a game download also
 * call the server: a successful download report triggers a reload, and a successful draw marks the
 * cached gift as taken in place.
 */
package com.dalsalor.yiyuan.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.main.NewUserGiftBean
import com.dalsalor.yiyuan.utils.RxUtils
import com.dalsalor.yiyuan.utils.TaskUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import tsch.stech.sq.analytics.ToastUtil2

/**
 * desc   : 新人礼包
 */
class NewUserGiftManager private constructor() {

    companion object {
        /**
         * The lazy delegate defers construction, and with it the first network load in init, until
         * instance is first read.
         */
        private val INSTANCE: NewUserGiftManager by lazy { NewUserGiftManager() }

        @JvmStatic
        val instance: NewUserGiftManager
            get() = INSTANCE
    }

    @JvmField
    val giftLiveData = MutableLiveData<NewUserGiftBean?>()

    @JvmField
    var loadDisposable: Disposable? = null

    @JvmField
    var drawDisposable: Disposable? = null

    @JvmField
    var downGameDisposable: Disposable? = null

    @JvmField
    var loading = false

    /**
     * The same Runnable instance is reused so that removeCallbacks in getNewUserGift can cancel a
     * pending refresh before another is scheduled.
     */
    @JvmField
    var refreshRunnable = Runnable {
        getNewUserGift()
    }

    init {
        getNewUserGift()
    }

    fun getGift(): LiveData<NewUserGiftBean?> {
        return giftLiveData
    }

    /**
     * 领取礼包，成功后标记为已领取
     */
    fun postDrawGift(): LiveData<BaseDataModel<Any>> {
        val mutableLiveData = MutableLiveData<BaseDataModel<Any>>()
        // Any earlier draw request is disposed, so only the latest one posts to its own returned
        // LiveData.
        RxUtils.disposeSafely(drawDisposable)
        val body = BasePresenter.setPostParams(HashMap<String, Any>())
        drawDisposable = BTApp.getInstances().httpServer.drawNewUserGift(body)
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ baseDataModel ->
                drawDisposable = null
                if (baseDataModel.isSuccess) {
                    val gift = giftLiveData.value
                    // This changes the held bean in place without posting, so observers of
                    // giftLiveData are not notified.
                    gift?.isGet = true
                } else {
                    ToastUtil2.show(baseDataModel.message)
                }
                mutableLiveData.postValue(baseDataModel)
            }) { throwable ->
                drawDisposable = null
                // A network error is wrapped by BaseDataModel.onFail, so the caller receives a
                // value on failure as well as on success.
                mutableLiveData.postValue(BaseDataModel.onFail(throwable.message))
            }
        return mutableLiveData
    }


    /**
     * 上报游戏下载事件
     */
    fun postDownGameEvent(integer: Int?) {
        // A report is sent only while the cached gift has downStatus 1; if no gift has loaded yet,
        // nothing is sent.
        if (!isDownloading()) {
            return
        }
        //同一时间只处理一个
        if (downGameDisposable != null) {
            return
        }
        //排除不参与的游戏
        integer?.let {
            if (isNotJoinGame(it)) {
                return
            }
        } ?: return

        RxUtils.disposeSafely(downGameDisposable)

        val hashMap = HashMap<String, Any>()
        hashMap["gameId"] = integer

        val body = BasePresenter.setPostParams(hashMap)
        // Unlike postDrawGift, there is no observeOn here. The disposable is cleared in both
        // callbacks so that later reports can go through.
        downGameDisposable = BTApp.getInstances().httpServer.postNewUserDownGame(body).subscribe({ _ ->
            getNewUserGift()

            downGameDisposable = null
        }) {
            downGameDisposable = null
        }
    }

    /**
     * 该游戏是否不参与
     */
    fun isNotJoinGame(gameId: Int): Boolean {
        // This is a linear scan of notJoinGameList, and it returns false when no gift is loaded.
        giftLiveData.value?.apply {
            for (notJoinGame in this.notJoinGameList) {
                if (gameId == notJoinGame.gameId) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 获取是否在下载中
     * downStatus 为 1 时表示在下载中
     */
    fun isDownloading(): Boolean {
        return giftLiveData.value?.downStatus == 1
    }


    /**
     * 加载礼包
     */
    fun getNewUserGift() {
        // A call made while a load is in flight is dropped; both callbacks reset the flag.
        if (loading) {
            return
        }
        loading = true
        val params = HashMap<String, Any>()
        loadDisposable = BTApp.getInstances().httpServer.getNewUserGiftInfo(BasePresenter.setGetParams(params))
            .subscribe({ baseDataModel ->
                if (baseDataModel.isSuccess) {
                    // initData runs before the bean is posted, so observers receive the prepared
                    // data.
                    baseDataModel.data?.initData()
                    giftLiveData.postValue(baseDataModel.data)
                    // Any pending refresh is cancelled first, so at most one is queued.
                    TaskUtils.getMainHandler().removeCallbacks(refreshRunnable)
                    val now = System.currentTimeMillis()

                    //到达下一个时间点时重新加载
                    if (now < baseDataModel.data.bigEndTime) {
                        // For example, with now 1000 and bigEndTime 5000, the reload comes in 4000
                        // ms. Once past bigEndTime, it waits for endTime instead. Once past both,
                        // no refresh is scheduled.
                        TaskUtils.postDelayedMain(refreshRunnable, baseDataModel.data.bigEndTime - now)
                    } else if (now < baseDataModel.data.endTime) {
                        TaskUtils.postDelayedMain(refreshRunnable, baseDataModel.data.endTime - now)
                    }
                } else {
                    // On failure, the response's data is posted anyway and replaces the cached
                    // gift.
                    giftLiveData.postValue(baseDataModel.data)
                }
                loading = false
            }) { loading = false }

    }

    /**
     * 已领取时清除礼包数据，并重新加载
     */
    fun clearClaimedGift() {
        // With no gift cached, this returns without reloading.
        val gift = giftLiveData.value ?: return
        if (gift.isGet) {
            // A taken gift is cleared before reloading so observers stop showing it.
            giftLiveData.postValue(null)
        }
        getNewUserGift()
    }

}
