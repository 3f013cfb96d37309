/*
 * Fetches a group's detail into noticeLiveData, and separately holds the room notice taken from
 * the enter result, marking it hidden when the user closed it in that room. Each fetch hands the
 * pending request stored under its endpoint key in subscriptionMap to disposeSafely, then stores
 * the new one and clears the key on success.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import androidx.lifecycle.LiveData
import com.dalsalor.yiyuan.bean.chart.EnterChartBean
import com.dalsalor.yiyuan.main.chat.helper.NoticeHelper
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.chart.NinGroupDetailBean
import com.dalsalor.yiyuan.utils.RxUtils

class NimGroupDetailViewModel : BaseVM<NinGroupDetailBean>() {

    //公告
    val noticeLiveData by lazy { MutableLiveData<NinGroupDetailBean>() }
    /*公告  详情*/
    fun getGroupDetail(tid: String) {
        // Done first, so a slow earlier request cannot post after a newer tid was asked for.
        RxUtils.instance.disposeSafely(
            subscriptionMap["yunXinImApp/getRoomDetail"]
        )
        val map = hashMapOf<String, Any>()
        map["tid"] = tid
        subscriptionMap["yunXinImApp/getRoomDetail"] = BTApp.getInstances()
            .httpServer
            .getRoomDetail(setGetParams(map))
            .compose(RxUtils.instance.dataModelTransformer())
            .subscribe({
                subscriptionMap["yunXinImApp/getRoomDetail"] = null
                noticeLiveData.postValue(it)
            }, {
            })

    }

    // The room's notice from the enter result: it shows unless the user closed it in this room.
    private val notice = MutableLiveData<EnterChartBean.DataList.Notice>()

    fun getNotice(): LiveData<EnterChartBean.DataList.Notice> = notice

    fun loadNotice(roomId: String, newNotice: EnterChartBean.DataList.Notice) {
        // noticeMap[roomId] is true only once the user closed the notice here; a missing entry
        // (null) or false both give isShow = true.
        newNotice.isShow = NoticeHelper.get().noticeMap[roomId] != true
        // Uses setValue rather than postValue, so loadNotice has to be called on the main thread.
        notice.value = newNotice
    }
}
