/*
 * Loads the user's joined games page by page and publishes each page through gameList. refresh
 * asks for page 1 and loadNextPage asks for the page after the last one received. Both go through
 * loadPage, which passes any earlier request to RxUtils.disposeSafely before writing pageNo into
 * the shared params and starting a new call.
 */
package com.dalsalor.yiyuan.main.user.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseViewModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.game.MyGameResult
import com.dalsalor.yiyuan.utils.RxUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import tsch.stech.qtech.visibility.ErrorCallback

/**
 * 我加入的游戏
 */
class MyGameViewModel : BaseViewModel() {

    private var disposable: Disposable? = null
    private val params = hashMapOf<String, Any>()
    /**
     * Holds the pageNo reported by the last response, not the number requested. It starts at 1, so
     * loadNextPage before any response asks for page 2.
     */
    private var page = 1
    val gameList = MutableLiveData<PageData<MyGameResult>>()

    init {
        params["pageSize"] = 10
    }

    fun loadNextPage(onError: ErrorCallback<String>){
        loadPage(page + 1, onError)
    }

    fun loadPage(pageNo: Int, onError: ErrorCallback<String>){
        RxUtils.disposeSafely(disposable)
        params["pageNo"] = pageNo
        disposable = BTApp.getInstances().httpServer.getMyGameList(setGetParams(params))
                .compose(RxUtils.pageModelTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    page = it.pageNo
                    gameList.postValue(it)
                }) {
                    onError.showErrorMsg(it.message)
                }
    }

    fun refresh(onError: ErrorCallback<String>){
        loadPage(1, onError)
    }
}
