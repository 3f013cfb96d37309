/*
 * Loads one page, ten items, of replies to a member's comments and hands it to BaseVM through
 * setData on the main thread. Before each new request it disposes any request still running under
 * the endpoint key. Failures go both to the caller's ErrorCallback and to the app log. The
 * server-reported page number is kept for currentPageNo.
 */
package com.dalsalor.yiyuan.main.personal.viewmodel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.personal.PersonalReplayBean
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import tsch.stech.qtech.util.AppLogUtil
import tsch.stech.qtech.visibility.ErrorCallback

class PersonalReplayVM : BaseVM<PageData<PersonalReplayBean>>() {
    /**
     * Used only to label error log lines; the subscription key is the separate local tag inside
     * loadReplayList.
     */
    private val TAG : String = "---PersonalReplayVM---"

    fun loadReplayList(openId: String, currentPageNo: Int,onError:ErrorCallback<String>) {
        val tag = "membersinfo/getUserReplyCommentList"

        RxUtils.disposeSafely(subscriptionMap[tag])

        val paramsMap = HashMap<String, Any>()
        paramsMap["openid"] = openId
        paramsMap["pageNo"] = currentPageNo
        paramsMap["pageSize"] = 10

        val subscription = BTApp.getInstances().httpServer.getUserReplyCommentList(setGetParams(paramsMap))
                .compose(RxUtils.pageModelTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({
                    subscriptionMap[tag]=null
                    // Updated only on success, from the response, so a failed page load leaves the
                    // last good page number (initially 1).
                    pageNo=it.pageNo
                    setData(it)

                }, {
                    subscriptionMap[tag]=null
                    onError.showErrorMsg(it.message)
                    AppLogUtil.logError(TAG,it.message)
                })

        subscriptionMap[tag]=subscription
    }

    fun currentPageNo():Int = pageNo

    private var pageNo = 1
}
