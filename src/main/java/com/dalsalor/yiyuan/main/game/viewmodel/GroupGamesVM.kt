/*
 * Loads one page of a group's games over HTTP and publishes it through the base view model's
 * setData. Each call disposes the previous request stored under one subscriptionMap key and stores
 * its own in its place. Both callbacks clear that key, and errors go to the caller's callback
 * instead of setData.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.details.GroupGameBean
import com.dalsalor.yiyuan.utils.RxUtils
import tsch.stech.qtech.visibility.ErrorCallback
import io.reactivex.android.schedulers.AndroidSchedulers

class GroupGamesVM : BaseVM<PageData<GroupGameBean>>() {
     /**
      * Holds the page number from the last successful response, not the page that was requested;
      * only this class can change it.
      */
     var pageNo:Int = 1
        private set

    fun getGroupGames(groupId: Int, pageNo: Int, onError: ErrorCallback<String>) {

        //现将上次的请求取消
        val dispose = subscriptionMap["game/getGroupGames"]
        RxUtils.disposeSafely(dispose)
        val map = HashMap<String, Any>()
        map["groupId"] = groupId
        map["pageNo"] = pageNo
        // Every request asks for a fixed 10 items.
        map["pageSize"] = 10
        val subscribe = BTApp.getInstances().httpServer.getGroupGames(setGetParams(map))
            .compose(RxUtils.pageModelTransformer())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe ({
                subscriptionMap["game/getGroupGames"] = null
                this.pageNo = it.pageNo
                setData(it)
            }
                ,{
                    subscriptionMap["game/getGroupGames"] = null
                    onError.showErrorMsg(it.message)
                }
            )
        subscriptionMap["game/getGroupGames"] = subscribe
    }

}
