/*
 * Loads one page of the articles a member has published, ten per page, and passes the page to
 * BaseVM through setData on the Android main thread. A newer call disposes the request still
 * pending under the same endpoint key. The page number that the server reports back is kept and
 * returned by currentPageNo.
 */
package com.dalsalor.yiyuan.main.personal.viewmodel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.personal.PersonalPublishArticleResult
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import tsch.stech.qtech.visibility.ErrorCallback

class PersonalPublishArticleVM : BaseVM<PageData<PersonalPublishArticleResult>>() {

    fun loadPublishArticles(openId: String, currentPageNo: Int,onError: ErrorCallback<String>) {

        val tag = "membersinfo/getuserpublisharticlelist"

        RxUtils.disposeSafely(subscriptionMap[tag])

        val paramsMap = HashMap<String, Any>()
        paramsMap["openid"] = openId
        paramsMap["pageNo"] = currentPageNo
        paramsMap["pageSize"] = 10

        val subscription = BTApp.getInstances().httpServer.getUserPublishArticleList(setGetParams(paramsMap))
                .compose(RxUtils.pageModelTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({
                    subscriptionMap[tag]=null

                    // pageNo follows the server's reply rather than the requested currentPageNo.
                    // It stays unchanged when a request fails and is 1 until the first success.
                    this@PersonalPublishArticleVM.pageNo=it.pageNo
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
