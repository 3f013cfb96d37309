/*
 * Loads a team's game accounts to decide whether role info may be shown, and submits a nickname,
 * exposing each outcome through lazily created LiveData. loadGameAccounts disposes a still running
 * request under its endpoint key before starting, while checkNickName hands the previous one to
 * RxUtils.disposeSafely. The role flag ends up false on a non-zero code, on any account type other
 * than 1, or on a transport error.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.GameAccountsBean
import com.dalsalor.yiyuan.utils.RxUtils
import tsch.stech.qtech.visibility.ApiResponse2
import tsch.stech.qtech.visibility.ErrorCallback

class NickSettingViewModel : BaseVM<ApiResponse2?>() {

    /**
     * Only updated when the account type is 1 and the list is non-empty, so an empty reply leaves
     * the earlier list in place.
     */
    val roleInfoLiveData: MutableLiveData<List<GameAccountsBean>> by lazy {
        MutableLiveData()
    }

    val canShowRoleInfoLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }

    val checkNickNameValidity: MutableLiveData<BaseDataModel<Any>> by lazy {
        MutableLiveData()
    }

    /**
     * Loads the game accounts of the team; role info is only shown for account type 1.
     */
    fun loadGameAccounts(tid: String, onError: ErrorCallback<String?>?) {
        val map: MutableMap<String, Any> = HashMap()
        map["tid"] = tid
        var subscription = subscriptionMap["gift/getGiftUserAccounts"]
        if (subscription != null && !subscription.isDisposed) {
            subscription.dispose()
        }
        subscription = BTApp.getInstances().httpServer.getGiftUserAccounts(BasePresenter.setGetParams(map))
                .subscribe({
                    subscriptionMap["gift/getGiftUserAccounts"] = null
                    // Example: code 0 with accountType 2 posts false, while code 0 with
                    // accountType 1 and an empty list posts true but no roles.
                    if (it.code == 0) {
                        if (it.accountType == 1) {
                            canShowRoleInfoLiveData.postValue(true)
                            if (it.dataList.isNotEmpty()) {
                                roleInfoLiveData.postValue(it.dataList)
                            }
                        } else {
                            canShowRoleInfoLiveData.postValue(false)
                        }
                    } else {
                        canShowRoleInfoLiveData.postValue(false)
                    }

                }, {
                    canShowRoleInfoLiveData.postValue(false)
                    subscriptionMap["gift/getGiftUserAccounts"] = null
                    onError?.showErrorMsg("发生错误" + it)
                })
        subscriptionMap["gift/getGiftUserAccounts"] = subscription
    }


    /**
     * Submits the nickname and posts the server's answer to [checkNickNameValidity].
     */
    fun checkNickName(tid: String, nick: String, onError: ErrorCallback<String?>?) {
        val map: MutableMap<String, Any> = HashMap()
        map["tid"] = tid
        map["nick"] = nick
        var subscription = subscriptionMap["yunXinImApp/updateYunXinExt"]
        // The callbacks of this request never reset its entry to null, so the entry keeps the
        // latest request's Disposable.
        RxUtils.disposeSafely(subscription)
        subscription = BTApp.getInstances().httpServer.updateYunXinExt(setPostParams(map))
                .subscribe({
                    checkNickNameValidity.postValue(it)
                }, {
                    // Transport failures are wrapped with BaseDataModel.onFail using the
                    // throwable's message, so observers of checkNickNameValidity get both outcomes
                    // through the same LiveData.
                    checkNickNameValidity.postValue(BaseDataModel.onFail(it.message))
                    onError?.showErrorMsg("发生错误" + it)
                })
        subscriptionMap["yunXinImApp/updateYunXinExt"] = subscription
    }

}
