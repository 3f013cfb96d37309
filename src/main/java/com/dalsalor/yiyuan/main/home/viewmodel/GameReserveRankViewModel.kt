/*
 * Drives the new-game reservation ranking screen in two steps: getTag loads the label list into
 * labelList, and getNewGameList then loads the games for one chosen label id into gameList. Each
 * request is tracked in subscriptionMap under its own key, so a new label request and a new game
 * request each cancel only their own earlier call. Failures are posted as fail models rather than
 * thrown, so observers receive a value on failure too.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BasePageModel
import com.dalsalor.yiyuan.bean.game.HomeReserveGame
import com.dalsalor.yiyuan.bean.main.ReserveGameTagBean
import com.dalsalor.yiyuan.utils.RxUtils
import tsch.stech.qtech.visibility.ApiResponse2

class GameReserveRankViewModel : BaseVM<ApiResponse2>() {
    val labelList = MutableLiveData<BaseDataListModel<ReserveGameTagBean>>()
    val gameList = MutableLiveData<BasePageModel<HomeReserveGame>>()

    fun getTag() {
        val params = hashMapOf<String, Any?>()

        val oldDisposable = subscriptionMap["newGameReserve/getLabelList"]
        RxUtils.disposeSafely(oldDisposable)
        BTApp.getInstances().httpServer.getReserveLabelList(setGetParams(params))
            .subscribe({
                subscriptionMap["newGameReserve/getLabelList"] = null
                labelList.postValue(it)
            }, {
                labelList.postValue(BaseDataListModel.onFail(it.message))
            }).apply {
                subscriptionMap["newGameReserve/getLabelList"] = this
            }
    }

    /**
     * labelId is sent as a GET parameter; switching labels quickly disposes the still-pending list
     * request first, so an older label's games cannot reach gameList after a newer request has
     * started.
     */
    fun getNewGameList(labelId: Int) {
        val params = hashMapOf<String, Any?>()
        params["labelId"] = labelId

        val oldDisposable = subscriptionMap["newGameReserve/getGameList"]
        RxUtils.disposeSafely(oldDisposable)
        BTApp.getInstances().httpServer.getReserveGameList(setGetParams(params))
            .subscribe({
                subscriptionMap["newGameReserve/getGameList"] = null
                gameList.postValue(it)
            }, {
                subscriptionMap["newGameReserve/getGameList"] = null
                gameList.postValue(BasePageModel<HomeReserveGame>().onFail(it.message))
            }).apply {
                subscriptionMap["newGameReserve/getGameList"] = this
            }
    }
}
