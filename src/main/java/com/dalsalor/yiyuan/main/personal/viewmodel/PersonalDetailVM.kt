/*
 * Serves a member's personal page with three requests: load the member's details, update the
 * current user's signature, and change the follow status of a member. Each request is tracked in
 * subscriptionMap under its endpoint path. Starting a request drops the one still pending under
 * the same key, and both callbacks clear that key before handling the outcome. Successful results
 * are posted to the lazily created LiveData fields. Failures go to the optional ErrorCallback, and
 * failed signature saves are also reported to EventReporter.
 */
package com.dalsalor.yiyuan.main.personal.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.personal.PersonalDetailResult
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import tsch.stech.qtech.visibility.ErrorCallback
import tsch.stech.sq.analytics.EventReporter
import java.util.HashMap

class PersonalDetailVM : BaseVM<PersonalDetailResult>() {

    /**
     * 更新签名成功后的结果
     */
    val updateSignatureResult: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    /**
     * 关注用户成功后的结果
     */
    val followMemberResult: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }

    /**
     * 获取个人主页数据
     */
    val personalDetailResult: MutableLiveData<PersonalDetailResult?> by lazy {
        MutableLiveData<PersonalDetailResult?>()
    }

    /**
     * 更新签名
     */
    fun updateSignature(content: String, onError: ErrorCallback<String>?) {

        val params: MutableMap<String, Any> = HashMap()
        params["membersDesc"] = content
        RxUtils.instance.disposeSafely(subscriptionMap["membersinfo/updatemembersdesc"])
        // The upstream call is subscribed on the io scheduler, and results are delivered on the
        // main thread.
        val observable =
            BTApp.getInstances().httpServer.updateMembersDesc(setPostParams(params)).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        val disposable = observable.subscribe(Consumer { result ->
            subscriptionMap["membersinfo/updatemembersdesc"] = null
            // A code of 0 counts as success. Observers then receive the submitted content itself,
            // not any value taken from the response.
            if (result.code == 0) {
                updateSignatureResult.postValue(content)
            } else {
                onError?.showErrorMsg(result.message)
                // Only failed saves are reported from this method; both the non-zero code branch
                // and the error branch send false.
                EventReporter.reportSignatureSaveClick(false)
            }
        }, Consumer { e ->
            subscriptionMap["membersinfo/updatemembersdesc"] = null

            onError?.showErrorMsg(e.message)
            EventReporter.reportSignatureSaveClick(false)
        })

        subscriptionMap["membersinfo/updatemembersdesc"] = disposable

    }


    /**
     * 查看个人详情
     *
     * @param type 查询类型
     * @param openId  用户的openId
     * @param accId 用户的accId
     * @param onError 错误回调
     */
    fun getPersonalDetail(type: Int, openId: String, accId: Int, onError: ErrorCallback<String>?) {

        val params: MutableMap<String, Any> = HashMap()
        params["type"] = type
        params["openid"] = openId
        params["accid"] = accId
        RxUtils.instance.disposeSafely(subscriptionMap["membersinfo/details"])
        // The parameters here are built with BasePresenter.buildParams, while the other two
        // requests use setPostParams.
        val observable =
            BTApp.getInstances().httpServer.membersDetails(BasePresenter.buildParams(params))
                .compose(RxUtils.instance.dataModelTransformer())
                .observeOn(AndroidSchedulers.mainThread())
        val disposable = observable.subscribe({ result ->
            subscriptionMap["membersinfo/details"] = null
            personalDetailResult.postValue(result)
        }, { e ->
            subscriptionMap["membersinfo/details"] = null
            // The message is fixed text followed by the throwable's string form, which includes
            // its class. The other two methods pass only e.message.
            onError?.showErrorMsg("发生错误$e")
        })
        subscriptionMap["membersinfo/details"] = disposable
    }


    /**
     * 关注用户
     *
     * @param openid 用户的openId
     * @param focusStatus 关注状态
     * @param onError 错误回调
     */
    fun followMember(openid: String, focusStatus: Int, onError: ErrorCallback<String>?) {
        val params: MutableMap<String, Any> = HashMap()
        params["openid"] = openid
        params["focusStatus"] = focusStatus

        RxUtils.instance.disposeSafely(subscriptionMap["membersinfo/focusmembers"])
        val observable =
            BTApp.getInstances().httpServer.focusMembers(setPostParams(params))
                .observeOn(AndroidSchedulers.mainThread())
        val disposable = observable.subscribe(Consumer { result ->
            subscriptionMap["membersinfo/focusmembers"] = null
            if (result.code == 0) {
                // On success, the focusStatus the caller requested is posted back, so observers
                // see the new status without reading it from the response.
                followMemberResult.postValue(focusStatus)
            } else {
                // A non-zero code leaves followMemberResult unchanged and only shows the server's
                // message.
                onError?.showErrorMsg(result.message)
            }
        }, Consumer { e ->
            subscriptionMap["membersinfo/focusmembers"] = null
            onError?.showErrorMsg(e.message)
        })
        subscriptionMap["membersinfo/focusmembers"] = disposable
    }
}
