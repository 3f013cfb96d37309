/*
 * Keeps the user's reserved games as a paged list and can also reserve a single game. refresh
 * loads page 1 and loadNextPage loads the last returned page plus one. Both pass through loadPage,
 * which updates the shared params on every call. The list load and the reservation keep separate
 * disposables, so starting a reservation does not cancel a page load, and onCleared releases both.
 */
package com.dalsalor.yiyuan.main.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.details.ReserveRusult
import com.dalsalor.yiyuan.bean.game.MyReserveGamesResult
import com.dalsalor.yiyuan.utils.RxUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import tsch.stech.qtech.util.LoginHelper
import tsch.stech.qtech.visibility.ErrorCallback
import io.reactivex.schedulers.Schedulers

/**
 * 预约的游戏
 */
class MyReserveGamesViewModel : ViewModel() {

    private var disposable: Disposable? = null
    private var reserveDisposable: Disposable? = null
    private val params = hashMapOf<String, Any>()

    private var page = 1

    val gameList = MutableLiveData<PageData<MyReserveGamesResult>>()
    val reserveResult = MutableLiveData<ReserveRusult>()

    init {
        params["pageSize"] = 10
    }


    fun loadNextPage(onError: ErrorCallback<String>) {
        loadPage(page + 1, onError)
    }

    fun loadPage(pageNo: Int, onError: ErrorCallback<String>) {
        RxUtils.disposeSafely(disposable)
        params["pageNo"] = pageNo
        // The token is read again on each load rather than once in init, so a token obtained after
        // construction is still sent.
        params["token"] = LoginHelper.getToken()
        disposable = BTApp.getInstances().httpServer.getMyReserveGames(BasePresenter.buildParams(params))
                .compose(RxUtils.pageModelTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    page = it.pageNo
                    gameList.postValue(it)
                }) {
                    onError.showErrorMsg(it.message)
                }
    }

    fun refresh(onError: ErrorCallback<String>) {
        loadPage(1, onError)
    }

    fun reserveGame(gameId: String, onError: ErrorCallback<String>) {
        RxUtils.disposeSafely(reserveDisposable)
        // A fresh local map is built here, so gameId never lands in the paging params held by the
        // field.
        val params = hashMapOf<String, Any>("gameId" to gameId)
        // No transformer is applied, so reserveResult receives the raw response type. subscribeOn
        // places the subscription on the io scheduler.
        reserveDisposable = BTApp.getInstances().httpServer.reserveGame(BasePresenter.buildParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    reserveResult.postValue(it)
                }) {
                    onError.showErrorMsg(it.message)
                }
    }

    override fun onCleared() {
        RxUtils.disposeSafely(disposable)
        RxUtils.disposeSafely(reserveDisposable)
        super.onCleared()
    }
}
