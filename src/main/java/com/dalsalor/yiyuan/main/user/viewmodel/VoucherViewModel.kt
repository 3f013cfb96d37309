/*
 * Exposes voucher and game-detail network requests to the UI as LiveData. Each request method
 * builds a parameter map and cancels any earlier request stored in subscriptionMap under the same
 * key. It then subscribes to a call on the app's HTTP server and stores the new Disposable under
 * that key. Results and failures both reach observers through postValue. A failure becomes
 * BaseDataModel.onFail(message), or a code -1 GameInfoResult, and is also passed to CrashReporter,
 * so callers watch LiveData instead of getting return values.
 */
package com.dalsalor.yiyuan.main.user.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.voucher.SmallAccountBean
import com.dalsalor.yiyuan.bean.voucher.Voucher
import com.dalsalor.yiyuan.bean.voucher.VoucherBase
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import tsch.stech.qtech.case_.crash.CrashReporter
import tsch.stech.qtech.visibility.ApiResponse2
import tsch.stech.qtech.visibility.ErrorCallback

class VoucherViewModel : BaseVM<ApiResponse2>() {
    /**
     * The four public LiveData fields are also returned by the matching getters below, so both
     * names refer to the same objects.
     */
    val voucherLiveData = MutableLiveData<BaseDataModel<Any>>()
    val voucherListLiveData = MutableLiveData<BaseDataModel<List<VoucherBase>>>()
    val voucherDetailLiveData = MutableLiveData<BaseDataModel<Voucher>>()
    val defaultAccountLiveData = MutableLiveData<BaseDataModel<Any>>()
    /**
     * Kept private so only getGameDetail posts to it; observers get it through
     * getGameInfoLiveData.
     */
    private val gameInfoLiveData = MutableLiveData<GameInfoResult>()

    val voucher: MutableLiveData<BaseDataModel<Any>>
        get() = this.voucherLiveData


    val voucherList: MutableLiveData<BaseDataModel<List<VoucherBase>>>
        get() = this.voucherListLiveData


    val voucherDetail: MutableLiveData<BaseDataModel<Voucher>>
        get() = this.voucherDetailLiveData


    val defaultAccount: MutableLiveData<BaseDataModel<Any>>
        get() = this.defaultAccountLiveData


    fun getGameInfoLiveData(): MutableLiveData<GameInfoResult> {
        return gameInfoLiveData
    }

    //加载优惠券详情
    fun loadVoucherDetail(gameId: Int, type: Int, isSmallAccount: Boolean, gameUserId: String) {
        val map = HashMap<String, Any?>()

        val service: Observable<BaseDataModel<Voucher>>
        // The same two arguments map to different keys per branch. For a small account, type
        // becomes "id" and gameId becomes "voucherId". Otherwise type becomes "voucherId" and
        // gameId is not sent. For example, isSmallAccount=false, type=5 and gameUserId="" give
        // {voucherId=5}.
        if (isSmallAccount) {
            map["id"] = type
            map["voucherId"] = gameId
            service = BTApp.getInstances().httpServer.getMyVoucherDetail(setGetParams(map))
        } else {
            map["voucherId"] = type
            // TextUtils.isEmpty is true for null or "", so guId is only sent when a game user id
            // is given.
            if (!TextUtils.isEmpty(gameUserId)) {
                map["guId"] = gameUserId
            }
            service = BTApp.getInstances().httpServer.getVoucherDetail(setGetParams(map))
        }
        // Both branches share this key, so a detail request of either kind cancels a pending one
        // of the other kind.
        val key = "voucher/getmyvoucherdetail"
        var disposable: Disposable? = this.subscriptionMap[key]
        // Disposing the previous subscription first means only the latest call can post a result,
        // so stale responses do not overwrite newer ones.
        RxUtils.disposeSafely(disposable)
        disposable = service.subscribe(Consumer<BaseDataModel<Voucher>> { model ->
            subscriptionMap[key] = null
            this.voucherDetailLiveData.postValue(model)
        }, Consumer<Throwable> { throwable ->
            this.voucherDetailLiveData.postValue(
                BaseDataModel.onFail(
                    throwable?.message
                )
            )
            // The failure is posted first, so observers are not left waiting, and is then
            // reported.
            CrashReporter.reportException(throwable)
        })
        subscriptionMap[key] = disposable
    }

    //加载优惠券列表
    fun loadVoucherList(gameId: Int, gameUserId: String) {
        val map = HashMap<String, Any?>()
        // gameId is always sent; guId is added only when non-empty, the same rule as in
        // loadVoucherDetail.
        map["gameId"] = gameId
        if (!TextUtils.isEmpty(gameUserId)) {
            map["guId"] = gameUserId
        }
        val key = "voucher/qvoucherlist"
        var disposable: Disposable? = this.subscriptionMap[key]
        RxUtils.disposeSafely(disposable)
        disposable =
            BTApp.getInstances().httpServer.getVoucherList(setGetParams(map)).subscribe(
                Consumer<BaseDataModel<List<VoucherBase>>> { model ->
                    subscriptionMap[key] = null
                    this.voucherListLiveData.postValue(model)
                },
                Consumer<Throwable> { throwable ->
                    this.voucherListLiveData.postValue(
                        BaseDataModel.onFail(
                            throwable?.message
                        )
                    )
                    CrashReporter.reportException(throwable)
                }
            )
        subscriptionMap[key] = disposable
    }

    //领取
    fun loadVoucherForAccount(voucherId: Int, gameUserId: String) {
        // Unlike the other requests, this one goes through setPostParams_encode and always
        // includes gameUserId, even when it is empty.
        val map = HashMap<String, Any>()
        map["voucherId"] = voucherId
        map["gameUserId"] = gameUserId
        val key = "voucher/getvoucher/new"
        var disposable: Disposable? = this.subscriptionMap[key]
        RxUtils.disposeSafely(disposable)
        disposable =
            BTApp.getInstances().httpServer.getVoucher(setPostParams_encode(map)).subscribe(
                Consumer<BaseDataModel<Any>> { model ->
                    subscriptionMap[key] = null
                    this.voucherLiveData.postValue(model)
                },
                Consumer<Throwable> { throwable ->
                    this.voucherLiveData.postValue(
                        BaseDataModel.onFail(
                            throwable?.message
                        )
                    )
                    CrashReporter.reportException(throwable)
                }
            )
        subscriptionMap[key] = disposable
    }


    /**
     * 请求游戏详情
     */
    fun getGameDetail(gid: Int, onError: ErrorCallback<String>?) {
        val map = HashMap<String, Any?>()
        map["gameId"] = gid
        val key = "game/getGameDetail"
        var disp = subscriptionMap[key]
        // Only a live subscription is disposed; an entry that is null or already disposed is
        // simply replaced.
        if (disp != null && !disp.isDisposed) {
            disp.dispose()
        }
        // Work runs on the IO scheduler and callbacks run on the main thread, so onError can touch
        // the UI directly.
        disp = BTApp.getInstances().httpServer.getGameDetail(BasePresenter.buildParams(map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                Consumer<GameInfoResult> { model ->
                    subscriptionMap[key] = null
                    // A null model posts nothing, so observers keep the previous value.
                    if (model == null) {
                        return@Consumer
                    }
                    if (model.code == 0) {
                        gameInfoLiveData.postValue(model)
                    } else {
                        // A non-zero code still posts the model after showing the message, so
                        // observers must check code themselves.
                        onError?.showErrorMsg(model.message)
                        gameInfoLiveData.postValue(model)
                    }
                },
                Consumer<Throwable> { throwable ->
                    subscriptionMap[key] = null
                    // A code -1 result with an empty DataBean is posted, so observers get non-null
                    // data even when the request throws.
                    val dataModel = GameInfoResult()
                    onError?.showErrorMsg("发生错误$throwable")
                    dataModel.code = -1
                    dataModel.data = GameInfoResult.DataBean()
                    gameInfoLiveData.postValue(dataModel)
                    CrashReporter.reportException(throwable)
                }
            )
        subscriptionMap[key] = disp
    }


    //设为默认小号
    fun setDefaultSmallAccount(bean: SmallAccountBean, gameId: Int) {
        val map = HashMap<String, Any?>()
        map["gameUserName"] = bean.account
        map["gameId"] = gameId
        val key = "user/setGameUsers/default"
        var disposable: Disposable? = this.subscriptionMap[key]
        RxUtils.disposeSafely(disposable)
        disposable =
            BTApp.getInstances().httpServer.setDefaultGameUser(setGetParams(map)).subscribe(
                Consumer<BaseDataModel<Any>> { model ->
                    model.data = bean
                    this.defaultAccountLiveData.postValue(model)
                },
                Consumer<Throwable> { throwable ->
                    this.defaultAccountLiveData.postValue(
                        BaseDataModel.onFail(
                            throwable?.message
                        )
                    )
                    CrashReporter.reportException(throwable)
                }
            )
        subscriptionMap[key] = disposable
    }
}
