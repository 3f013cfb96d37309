/*
 * Loads a game's detail and sends reserve, follow, auto-download and share-info requests, exposing
 * the results as LiveData or Flow for the screen. reserveGame, followGame and getGameDetail follow
 * one pattern: they build a gameId map, cancel any live call stored under their own key in
 * subscriptionMap, run on the io scheduler, deliver on the main thread, and null the key when the
 * call ends. Detail responses go to setData, while kindUrls and getToolBoxLiveData read the
 * inherited data LiveData. The nested handlers serve the "user/getbeetoken" request: they clear
 * its key and fill gdToken.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult
import com.dalsalor.yiyuan.bean.details.FollowGameResult
import com.dalsalor.yiyuan.bean.details.GDTokenResult
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.details.GameToolBoxData
import com.dalsalor.yiyuan.bean.details.ReserveRusult
import com.dalsalor.yiyuan.utils.RxUtils
import com.dalsalor.yiyuan.utils.ShareUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import tsch.stech.qtech.case_.crash.CrashReporter
import tsch.stech.qtech.visibility.ErrorCallback

class GameDetailInfoVM : BaseVM<GameInfoResult>() {

    /** 关注游戏结果 */
    val followTypeResult: MutableLiveData<Int> by lazy {MutableLiveData<Int>() }

    /** 预约结果 */
    val reserveGameResult: MutableLiveData<Int> by lazy {MutableLiveData<Int>() }

    /**
     * Filled only by GDTokenSuccessHandler, and only when the response reports success.
     */
    val gdToken: MutableLiveData<String> by lazy {MutableLiveData<String>() }
    /**
     * 分享信息
     */
    val shareGroupInfoVM: MutableLiveData<ShareInfoResult> by lazy { MutableLiveData<ShareInfoResult>() }

    /** 详情 banner 的图片：各图片组（type 1）的图片地址，按组的顺序；没有图片的详情不发出 */
    val kindUrls: Flow<List<String>> = data.asFlow().map { result ->
        result?.data?.publicityMaterialList.orEmpty().filter { it.type == 1 }.flatMap { group -> group.imgColourList.map { it.img } }
    }.filter { it.isNotEmpty() }

    /** 工具箱：游戏详情里带的工具列表 */
    fun getToolBoxLiveData(): LiveData<List<GameToolBoxData>> = data.map { it?.data?.toolBoxList ?: emptyList() }

    /**
     * Posts the server's data to reserveGameResult only when code is 0, and otherwise shows msg; a
     * thrown error shows its text and is reported to CrashReporter.
     */
    fun reserveGame(onError: ErrorCallback<String>?, gameID: Int){
        val params = HashMap<String, Any>()
        params["gameId"] = gameID

        val key = "game/reserve"
        // Cancelling the previous call under this key means repeated taps leave only the newest
        // request able to post a result.
        subscriptionMap[key]?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
        val subscription = BTApp.instances.httpServer.reserveGame(
            BasePresenter.buildParams(
                params
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ (code, msg, data) ->
                subscriptionMap[key] = null
                // The response is destructured by position as code, msg, data, so this depends on
                // the component order of the response class.
                if (code == 0) {
                    reserveGameResult.postValue(data)
                } else {
                    onError?.showErrorMsg(msg)
                }
            }, {
                subscriptionMap[key] = null
                onError?.showErrorMsg("发生错误$it")
                CrashReporter.reportThrowable(it)
            })
        // Keeping the Disposable under the key lets the next call find and cancel it.
        subscriptionMap[key] = subscription
    }

    fun requestShareGroupInfo(id:String, gameId:Int){
        // shareGroupInfoVM is handed to ShareUtil so the result can be delivered into it.
        ShareUtil.getInstance().getShareGroupInfo(id, gameId,shareGroupInfoVM)
    }

    /**
     * 请求自动下载游戏
     */
    fun autoDownloadGame(gameID:Int){
        // Unlike the other requests, this uses setPostParams, always sends flag 1, sets no
        // schedulers and subscribes with empty callbacks, so neither the response nor an error
        // reaches the screen.
        val map = HashMap<String, Any?>()
        map["gameId"] = gameID
        map["flag"] = 1
        val key = "autoDownloadGame/reserve"
        RxUtils.disposeSafely(subscriptionMap[key])
        val subscription =
            BTApp.instances.httpServer.autoDownloadGame(
                setPostParams(
                    map
                )
            )
                .subscribe({},{})
        subscriptionMap[key] = subscription
    }
    /** 关注游戏 */
    fun followGame(onError: ErrorCallback<String>?, gameID: Int) {
        // Here the destructuring order is code, followType, msg, unlike reserveGame.
        val params = HashMap<String, Any>()
        params["gameId"] = gameID

        val key = "game/follow"
        subscriptionMap[key]?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
        val subscription = BTApp.instances.httpServer.followGame(
            BasePresenter.buildParams(
                params
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ (code, followType, msg) ->
                subscriptionMap[key] = null
                // msg is shown for every response, successful or not, before the result code is
                // checked.
                onError?.showErrorMsg(msg)
                if (code == 0) {
                    followTypeResult.postValue(followType)
                }
            }, {
                subscriptionMap[key] = null
                onError?.showErrorMsg("发生错误$it")
                CrashReporter.reportThrowable(it)
            })
        subscriptionMap[key] = subscription
    }

    /**
     * 游戏详情
     */
    fun getGameDetail(onError: ErrorCallback<String>?, gameID: Int) {
        // A non-zero code still goes to setData after the message is shown, so observers of data
        // must check code themselves.
        val params = HashMap<String, Any?>()
        params["gameId"] = gameID

        val key = "game/getGameDetail"
        subscriptionMap[key]?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
        val subscription = BTApp.instances.httpServer.getGameDetail(
            BasePresenter.buildParams(
                params
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                subscriptionMap[key] = null
                // A null response does nothing beyond clearing the key.
                it?.apply {
                    if (code == 0) {
                        setData(this)
                    } else {
                        onError?.showErrorMsg(message)
                        setData(this)
                    }
                }
            }, {
                subscriptionMap[key] = null
                // On a thrown error, observers still get a result: code -1 with a new DataBean, so
                // consumers of data see the failure instead of no update.
                val error = GameInfoResult()
                onError?.showErrorMsg("发生错误$it")
                error.code = -1
                error.data = GameInfoResult.DataBean()
                setData(error)
                CrashReporter.reportThrowable(it)
            })
        subscriptionMap[key] = subscription
    }

    /** user/getbeetoken 请求成功的回调 */
    class GDTokenSuccessHandler(private val vm: GameDetailInfoVM) :Function1<BaseDataModel<GDTokenResult>, Unit>{

        /**
         * The key is cleared first, so a later token request is not mistaken for a running one.
         */
        override fun invoke(model: BaseDataModel<GDTokenResult>) {
            vm.subscriptionMap["user/getbeetoken"] = null
            if (model.isSuccess) {
                vm.gdToken.postValue(model.data.token)
            }
        }

    }

    /** user/getbeetoken 请求失败的回调 */
    class GDTokenErrorHandler(private val vm: GameDetailInfoVM) : Function1<Throwable, Unit> {
        /**
         * Failure only clears the key, and gdToken keeps whatever token it held before.
         */
        override fun invoke(e: Throwable) {
            vm.subscriptionMap["user/getbeetoken"] = null
        }
    }
}
