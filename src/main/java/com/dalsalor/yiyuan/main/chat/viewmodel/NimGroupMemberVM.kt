/*
 * Loads three kinds of chat-room member data over HTTP: the online user list, the openid for an
 * accid, and the at-all count for a group. Each request is kept in subscriptionMap under its
 * endpoint key; a new call hands the old entry to disposeSafely first, and the callbacks set the
 * key back to null. Online users always arrive as a BaseDataModel, with failures wrapped by
 * onFail; the openid goes through setData; the count is posted only on success.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.NimOnlineUserListBean
import com.dalsalor.yiyuan.bean.chart.OpenIdBean
import com.dalsalor.yiyuan.utils.RxUtils
import tsch.stech.qtech.case_.crash.CrashReporter

class NimGroupMemberVM  : BaseVM<String>() {

    /**
     * Receives only successful counts, so a failed request leaves the previous value in place.
     */
    val aitAllCountLiveData = MutableLiveData<Int>()

    var onlineUsers = MutableLiveData<BaseDataModel<NimOnlineUserListBean>>()
    /**
     * 加载群组在线人员
     */
    fun loadOnlineUsers(tid: String) {
        val map = hashMapOf<String, Any>()
        map["tid"] = tid
        map["type"] = 1
        RxUtils.instance.disposeSafely(
            subscriptionMap["yunXinImApp/getImRoomOnlineUsers"]
        )
        // This request skips dataModelTransformer, so the raw BaseDataModel is checked for
        // isSuccess here.
        subscriptionMap["yunXinImApp/getImRoomOnlineUsers"] = BTApp.getInstances()
            .httpServer
            .getImRoomOnlineUsers(setGetParams(map))
            .subscribe({
                subscriptionMap["yunXinImApp/getImRoomOnlineUsers"] = null
                if (it.isSuccess) {
                    onlineUsers.postValue(it)
                } else {
                    // Server-reported failures and transport errors both reach observers as an
                    // onFail model carrying the message, so observers handle one shape.
                    onlineUsers.postValue(BaseDataModel.onFail(it.message))
                }
            }, {
                subscriptionMap["yunXinImApp/getImRoomOnlineUsers"] = null
                onlineUsers.postValue(BaseDataModel.onFail(it.message))
            })
    }
    /**
     * 通过accid获取用户id
     */
    fun loadOpenId(accId: String) {
        val map = hashMapOf<String, Any>()
        map["accid"] = accId
        map["type"] = 0
        RxUtils.instance.disposeSafely(
            subscriptionMap["membersinfo/getuserresume"]
        )
        subscriptionMap["membersinfo/getuserresume"] = BTApp.getInstances()
            .httpServer
            .getUserResume(setGetParams(map))
            .compose(RxUtils.instance.dataModelTransformer())
            .subscribe({ bean: OpenIdBean ->
                subscriptionMap["membersinfo/getuserresume"] = null
                // The openid becomes this ViewModel's String data; on error nothing is published.
                setData(bean.openid)
            }, {
                subscriptionMap["membersinfo/getuserresume"] = null
            })
    }
    /*聊天室*/
    /*获取at所有人人数*/
    fun loadAitAllCount(tid: String) {
        val map = hashMapOf<String, Any>()
        map["tid"] = tid
        RxUtils.instance.disposeSafely(
            subscriptionMap["yunXinImApp/getATAllCount"]
        )
        subscriptionMap["yunXinImApp/getATAllCount"] = BTApp.getInstances()
            .httpServer
            .getAtAllCount(setGetParams(map))
            .subscribe({
                subscriptionMap["yunXinImApp/getATAllCount"] = null
                if (it.isSuccess)
                    aitAllCountLiveData.postValue(it.data)
            }, {
                subscriptionMap["yunXinImApp/getATAllCount"] = null
                // Errors are reported, not posted, so observers of the count never see a failure.
                CrashReporter.reportError(it)
            })
    }
}
