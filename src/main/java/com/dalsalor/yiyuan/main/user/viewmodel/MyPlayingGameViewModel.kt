/*
 * Fetches details for a list of game ids in one request and publishes the result through gameInfo.
 * Each loadGamesInfo call first hands the previous subscription to RxUtils.disposeSafely, and
 * onCleared does the same. Failures reach the caller's ErrorCallback as the throwable's message.
 */
package com.dalsalor.yiyuan.main.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.game.MyPlayingGameResult
import com.dalsalor.yiyuan.utils.RxUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import tsch.stech.qtech.visibility.ErrorCallback

/**
 *  -------------------------------
 *  @move 查询游戏相关信息
 *  -------------------------------
 */
class MyPlayingGameViewModel : ViewModel() {

    val gameInfo = MutableLiveData<MyPlayingGameResult?>()
    private var subscription: Disposable? = null

    fun loadGamesInfo(gameIdList: ArrayList<Int>, onError: ErrorCallback<String>){
        RxUtils.disposeSafely(subscription)
        val params = hashMapOf<String, Any>()
        params["gameIdList"] = gameIdList
        // Unlike the paged lists, the params go through BasePresenter.getRequestBody rather than
        // query parameters.
        subscription = BTApp.getInstances().httpServer.getGamesInfo(BasePresenter.getRequestBody(params))
                .compose(RxUtils.dataModelTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    gameInfo.postValue(it)
                }){
                    onError.showErrorMsg(it.message)
                }
    }

    override fun onCleared() {
        RxUtils.disposeSafely(subscription)
        super.onCleared()
    }



}
