/*
 * Loads the user's followed games page by page, with one request in flight at a time. refresh asks
 * for page 1, and loadNextPage asks for the page after the last one received. Both go through
 * getMyFollowGameList, which posts each page to pageData.
 */
package com.dalsalor.yiyuan.main.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.game.MyFollowGamesResult
import com.dalsalor.yiyuan.utils.RxUtils
import tsch.stech.qtech.util.LoginHelper
import tsch.stech.qtech.visibility.ErrorCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class MyFollowGamesViewModel : ViewModel() {

    val pageData = MutableLiveData<PageData<MyFollowGamesResult>>()
    private val requestParams = HashMap<String, Any>() // 请求参数
    private var pageNo = 1 // 当前页码
    private var disposable: Disposable? = null

    init {
        // The page size stays 10 for every request; only pageNo and token change per call.
        requestParams["pageSize"] = 10
    }

    fun refresh(onError: ErrorCallback<String>) {
        getMyFollowGameList(1, onError)
    }

    fun loadNextPage(onError: ErrorCallback<String>) {
        getMyFollowGameList(pageNo + 1, onError)
    }

    fun getMyFollowGameList(pageNo: Int, onError: ErrorCallback<String>) {
        // The earlier request is cancelled first, so a slow older page cannot post after a newer
        // one.
        RxUtils.instance.disposeSafely(disposable)
        requestParams["pageNo"] = pageNo
        requestParams["token"] = LoginHelper.getToken()

        disposable = BTApp.getInstances().httpServer.getMyFollowGames(BasePresenter.buildRequestParams(requestParams))
                .compose(RxUtils.instance.pageModelTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // pageNo comes from the reply, so a failed load leaves it unchanged for the
                    // next loadNextPage.
                    this.pageNo = it.pageNo
                    pageData.postValue(it)
                }, {
                    onError.showErrorMsg(it.message)
                })
    }
}
