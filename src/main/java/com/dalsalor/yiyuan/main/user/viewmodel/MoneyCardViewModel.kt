/*
 * Loads investment-card data and runs card payment for the UI through RxJava calls on the shared
 * HTTP service, each subscribed on the IO scheduler and observed on the main thread. Successful
 * results go out through the LiveData fields, or through setData from BaseVM for the card list.
 * Failures go to the optional ErrorCallback. Each call stores its disposable in subscriptionMap
 * under its endpoint path and sets that entry to null when a success arrives. pay and
 * investcardorderstatus both take a type argument, and pay's result is published together with the
 * type it was called with.
 */
package com.dalsalor.yiyuan.main.user.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.card.MoneyCardBean
import com.dalsalor.yiyuan.bean.card.UserCardBean
import com.dalsalor.yiyuan.bean.recharge.RechargeWrapData
import common.core.base.visibility.ApiResponse
import tsch.stech.qtech.visibility.ErrorCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The type argument List<MoneyCardBean> matches what getMoneyCardList hands to setData, while
 * every other result is held in the LiveData fields below.
 */
class MoneyCardViewModel : BaseVM<List<MoneyCardBean>>() {

    /**
     *  投资卡的列表数据
     */
    val cardList = MutableLiveData<List<MoneyCardBean>>()

    /**
     * 支付返回的数据
     */
    val rechargeWrap = MutableLiveData<RechargeWrapData>()

    /**
     * 用户卡的数据
     */
    val userCard = MutableLiveData<UserCardBean>()

    /**
     * 领取奖励成功的回调
     */
    val receiveAward = MutableLiveData<ApiResponse>()

    /**
     * 支付返回订单状态成功的回调
     */
    val investCardOrderStatus = MutableLiveData<ApiResponse>()


    /**
     * 请求投资卡的列表数据
     * @param mOnError
     */
    fun getInvestCardList(mOnError: ErrorCallback<String>?) {
        // Each request here stores its disposable under a key of its own, so starting one does
        // not replace the entry of another still in flight.
        subscriptionMap["subjectfront/newgetappsubjectrelbyid"] = BTApp.getInstances().httpServer.getInvestCardList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The entry is cleared only on success; after an error the disposable stays in
                    // the map under this key.
                    subscriptionMap["subjectfront/newgetappsubjectrelbyid"] = null
                    cardList.postValue(it)
                }, {
                    // Any failure shows the fixed text "error"; the throwable's own message is not
                    // passed on.
                    mOnError?.showErrorMsg("error")
                })
    }

    /**
     * 请求卡的分页列表数据
     */
    fun getMoneyCardList() {
        subscriptionMap["investcard/getMoneyCardList"] = BTApp.getInstances().httpServer.getMoneyCardList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    subscriptionMap["investcard/getMoneyCardList"] = null
                    // Only dataPage.result reaches setData; the other fields of the response are
                    // not kept.
                    setData(it.dataPage.result)
                }, {
                    // 请求失败时不做处理
                })
    }

    /**
     * 请求用户卡的基本数据
     * @param mOnError
     */
    fun getuserinfo(mOnError: ErrorCallback<String>?) {
        subscriptionMap["investcard/getUserCardInfo"] = BTApp.getInstances().httpServer.getUserCardInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    subscriptionMap["investcard/getUserCardInfo"] = null
                    // There are three outcomes. A null body and a nonzero code both go to
                    // mOnError, and only code 0 publishes data. For example, code 1 with message
                    // "x" calls showErrorMsg("x") and leaves userCard unchanged.
                    if (it == null)
                        mOnError?.showErrorMsg("error")
                    else if (it.code == 0)
                        userCard.postValue(it.data)
                    else
                        mOnError?.showErrorMsg(it.message)
                }, {
                    // Transport errors use "error1", which differs from the "error" used for a
                    // null body, so the two failures can be told apart.
                    mOnError?.showErrorMsg("error1")
                })
    }


    /**
     * 支付
     * @param platform
     * @param type
     * @param mOnError
     */
    fun pay(platform: Int, type: Int, mOnError: ErrorCallback<String>?) {
        subscriptionMap["investcard/pay"] = BTApp.getInstances().httpServer.pay(platform, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    subscriptionMap["investcard/pay"] = null
                    if (it == null)
                        mOnError?.showErrorMsg("error")
                    else if (it.code == 0)
                        // The response is wrapped with the requested type, so observers of
                        // rechargeWrap get the type alongside the result without storing it
                        // themselves.
                        rechargeWrap.postValue(RechargeWrapData(it, type))
                    else
                        mOnError?.showErrorMsg(it.message)
                }, {
                    mOnError?.showErrorMsg("error")
                })
    }

    /**
     * 支付返回订单状态接口
     * @param orderNo
     * @param type
     * @param mOnError
     */
    fun investcardorderstatus(orderNo: String?, type: Int, mOnError: ErrorCallback<String>?) {
        // A nullable orderNo is forwarded unchanged to the service without a check here.
        subscriptionMap["investcard/investCardOrderStatus"] = BTApp.getInstances().httpServer.investCardOrderStatus(orderNo, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    subscriptionMap["investcard/investCardOrderStatus"] = null
                    if (it == null)
                        mOnError?.showErrorMsg("error")
                    else if (it.code == 0)
                        // The whole ApiResponse is posted rather than a data field, so observers
                        // are told only that the code was 0 and whatever the response carries.
                        investCardOrderStatus.postValue(it)
                    else
                        mOnError?.showErrorMsg(it.message)
                }, {
                    mOnError?.showErrorMsg("error1")
                })
    }

    /**
     * 领取奖励
     * @param awardId
     * @param mOnError
     */
    fun receiveaward(awardId: Int?, mOnError: ErrorCallback<String>?) {
        // A nullable awardId is forwarded to the service without a check.
        subscriptionMap["investcard/receiveAward"] = BTApp.getInstances().httpServer.receiveAward(awardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    subscriptionMap["investcard/receiveAward"] = null
                    if (it == null)
                        mOnError?.showErrorMsg("error")
                    else if (it.code == 0)
                        receiveAward.postValue(it)
                    else
                        mOnError?.showErrorMsg(it.message)
                }, {
                    mOnError?.showErrorMsg("error1")
                })
    }

}
