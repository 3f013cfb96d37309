/*
 * Loads the reward types and the user's coin total for a community reward dialog, exposing them as
 * LiveData and flows. Each request's Disposable is kept in subscriptionMap under a path-like key.
 * A new call disposes any pending request under that key, and both callbacks clear the entry when
 * the request finishes. The coin result is passed to cointotalLaunch, which emits a status and the
 * total on viewModelScope.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.community.CommunityCoinBean
import com.dalsalor.yiyuan.bean.community.RewardTypeBean
import com.dalsalor.yiyuan.custom.LoadingView
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * 社区赠送弹窗ViewModel
 */
class CommunityRewardDialogViewModel : BaseVM<Any>() {

    private val rewardTypeData = MutableLiveData<List<RewardTypeBean>>()

    /**
     * 打赏类型
     */
    val rewardTypes: LiveData<List<RewardTypeBean>> = rewardTypeData

    /**
     * Has no replay, so a status emitted while nothing collects is dropped.
     */
    private val mutableStatus = MutableSharedFlow<LoadingView.StatusType>()
    val status: SharedFlow<LoadingView.StatusType> = mutableStatus

    /**
     * Starts at 0, and late collectors get the latest total; emitting a value equal to the current
     * one does not notify collectors again.
     */
    private val mutableCoinTotal = MutableStateFlow(0L)
    /**
     * 金币总数
     */
    val coinTotal: SharedFlow<Long> = mutableCoinTotal

    /**
     * 获取打赏类型
     */
    fun getRewardTypeList() {

        val map = HashMap<String, Any?>()
        map["code"] = "9d72540baa3cdbf918a416795db45d78"

        // 取消之前的请求
        subscriptionMap["setting/getByCode"]?.run {
            if (!isDisposed) this.dispose()
        }


        val request = BTApp.getInstances().httpServer.getByCode(BasePresenter.buildParams(map))
        request.subscribe({
            subscriptionMap["setting/getByCode"] = null
            // A null data list becomes an empty list, so observers never receive null.
            rewardTypeData.postValue(it.data ?: emptyList())
        }, {
            subscriptionMap["setting/getByCode"] = null
            // On error, observers get an empty list, the same as having no reward types.
            rewardTypeData.postValue(emptyList())
        }).also {
            // Stores the Disposable so the next call can cancel this request.
            subscriptionMap["setting/getByCode"] = it
        }
    }

    /**
     * 获取金币总数
     */
    fun getCointotal() {
        val map = HashMap<String, Any?>()

        // 取消之前的请求
        subscriptionMap["communitycoin/getcointotal"]?.run {
            if (!isDisposed) this.dispose()
        }

        val request = BTApp.getInstances().httpServer.getCoinTotal(BasePresenter.buildParams(map))
        request.subscribe({
            subscriptionMap["communitycoin/getcointotal"] = null
            cointotalLaunch(it)
        }, {
            subscriptionMap["communitycoin/getcointotal"] = null
            cointotalLaunch(null)
        }).also {
            subscriptionMap["communitycoin/getcointotal"] = it
        }
    }

    fun cointotalLaunch(model: BaseDataModel<CommunityCoinBean>?) {
        viewModelScope.launch {
            // A null model, which comes from the error path, and a failed response are handled the
            // same way: ERROR status and a total of 0. On success with a null communityCoinTotal,
            // the status is HIDE and the total is 0.
            if (model == null || model.isFail ) {
                mutableStatus.emit(LoadingView.StatusType.ERROR)
                mutableCoinTotal.emit(0L)
            } else {
                mutableStatus.emit(LoadingView.StatusType.HIDE)
                mutableCoinTotal.emit(model.data?.communityCoinTotal ?: 0L)
            }
        }

    }


}
