/*
 * Loads new-follower messages page by page and toggles whether the current user follows a member
 * from that list. Each request first passes its pending Disposable from subscriptionMap to
 * RxUtils.disposeSafely, then stores the new one under the same key. Results are delivered on the
 * main thread, and any failure is reported through the caller's ErrorCallback.
 */
package com.dalsalor.yiyuan.main.message.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.message.MessageBean
import com.dalsalor.yiyuan.utils.RxUtils
import tsch.stech.qtech.visibility.ErrorCallback
import io.reactivex.android.schedulers.AndroidSchedulers
class NewFansViewModel : BaseVM<MessageBean>() {

    /**
     * Set from the page number the server returns rather than from the requested page, and only
     * this class can change it.
     */
    var pageNo = 1
        private set

    private var pageSize = 10

    val followedMemberLive = MutableLiveData<MessageBean.Data.Page.Result>()


    /**
     * 获取消息列表
     * @param page 页码
     */
    @SuppressLint("CheckResult")
    fun loadNewFans(page: Int, onError: ErrorCallback<String>) {
        // The fixed "type" of 5 is sent on every request, together with the requested page.
        val params = mapOf(
            "pageNo" to page,
            "pageSize" to pageSize,
            "type" to 5
        )

        val pending = subscriptionMap["message/listv3"]
        RxUtils.disposeSafely(pending)

        val disposable = BTApp.getInstances().httpServer.getMessageListV3(setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap["message/listv3"] = null
                if (it.code == 0) { //设置分页参数
                    pageNo = it.data.page.pageNo
                    setData(it)
                } else {
                    onError.showErrorMsg(it.message)
                }
            }, {
                onError.showErrorMsg(it.message)
            })
        subscriptionMap["message/listv3"] = disposable
    }

    @SuppressLint("CheckResult")
    fun followMember(openid: String, bean: MessageBean.Data.Page.Result, onError: ErrorCallback<String>) {
        // 切换关注状态
        val focusStatus = if (bean.focusStatus == 1) 0 else 1
        // For example, a bean with focusStatus 1 sends 0, while 0 or any other value sends 1.
        val params = mapOf(
                "openid" to openid,
                "focusStatus" to focusStatus
        )

        val pending = subscriptionMap["membersinfo/focusmembers"]
        RxUtils.disposeSafely(pending)

        val disposable = BTApp.getInstances().httpServer.focusMembers(setPostParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    subscriptionMap["membersinfo/focusmembers"] = null
                    if (it.code == 0) {
                        // The bean is changed only after the server accepts the new status, then
                        // posted so observers can redraw that member; on failure focusStatus stays
                        // as it was.
                        bean.focusStatus = focusStatus
                        followedMemberLive.postValue(bean)
                    } else {
                        onError.showErrorMsg(it.message)
                    }
                }, {
                    onError.showErrorMsg(it.message)
                })
        subscriptionMap["membersinfo/focusmembers"] = disposable
    }

}
