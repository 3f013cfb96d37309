/*
 * Loads one page of the comments a member has published, ten per page, and delivers it through
 * BaseVM's setData on the main thread. It disposes any earlier pending request under the same
 * endpoint key before starting a new one. It also records the page number returned by the server.
 */
package com.dalsalor.yiyuan.main.personal.viewmodel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.personal.PersonalPublishCommentResult
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import tsch.stech.qtech.visibility.ErrorCallback

class PersonalPublishCommentVM : BaseVM<PageData<PersonalPublishCommentResult>>(){

    fun loadPublishComments(openId: String, currentPageNo: Int,onError: ErrorCallback<String>) {

        val tag = "membersinfo/getuserpublishcommentlist"

        RxUtils.disposeSafely(subscriptionMap[tag])

        val paramsMap = HashMap<String, Any>()
        paramsMap["openid"] = openId
        paramsMap["pageNo"] = currentPageNo
        paramsMap["pageSize"] = 10

        val subscription = BTApp.getInstances().httpServer.getUserPublishCommentList(setGetParams(paramsMap))
                .compose(RxUtils.pageModelTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({
                    subscriptionMap[tag]=null

                    // The stored page comes from the response, so after requesting page 3 with a
                    // reply that says page 3, currentPageNo returns 3. Errors leave it as it was.
                    this@PersonalPublishCommentVM.pageNo=it.pageNo
                    setData(it)
                }, {
                    subscriptionMap[tag]=null
                    onError.showErrorMsg(it.message)
                })

        subscriptionMap[tag]=subscription
    }

    fun currentPageNo():Int = pageNo

    private var pageNo = 1
}
