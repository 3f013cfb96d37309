package com.dalsalor.yiyuan.main.chat.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseViewModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.EnterChartBean
import com.dalsalor.yiyuan.bean.chart.PreEnterRoomInfo
import com.dalsalor.yiyuan.bean.chart.SwapCommentBean
import com.dalsalor.yiyuan.bean.classifyGame.SingleLiveEvent
import com.dalsalor.yiyuan.bean.main.MessageRedPointBean
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.RxUtils
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class GamersCircleViewModel : BaseViewModel() {

    val redPointData: MutableLiveData<BaseDataModel<MessageRedPointBean>> = SingleLiveEvent()

    val followResult: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }

    suspend fun getEnterRoomInfo(tid: String) = suspendCancellableCoroutine<PreEnterRoomInfo?> { cont ->
        val maps: MutableMap<String, Any> = HashMap()
        maps["tid"] = tid
        val subscriptionKey = "yunXinImApp/getEnterRoomInfo"
        // Only one request per key is kept; a new call disposes any earlier request still pending
        // under the same key.
        RxUtils.instance.disposeSafely(subscriptionMap[subscriptionKey])
        subscriptionMap[subscriptionKey] = BTApp.getInstances().httpServer
            .getEnterRoomInfo(setPostParams(maps))
            .subscribe({ response ->
                subscriptionMap[subscriptionKey] = null
                val success = response.isSuccess
                // A non-success response yields null, the same as a failed request, so callers
                // cannot tell the two apart.
                cont.resume(if (success) response.data else null)
            }, {
                subscriptionMap[subscriptionKey] = null
                // Network or parsing errors are turned into a null result rather than thrown to
                // the caller.
                cont.resume(null)
            })
    }

    suspend fun getCommentIdByTid(tid: String) = suspendCancellableCoroutine<SwapCommentBean?> { cont ->
        val maps: MutableMap<String, Any> = HashMap()
        maps["tid"] = tid
        val subscriptionKey = "yunXinImApp/swapCommentId"
        // A new call disposes any earlier request still pending under this key.
        RxUtils.instance.disposeSafely(subscriptionMap[subscriptionKey])
        subscriptionMap[subscriptionKey] = BTApp.getInstances().httpServer
            .swapCommentId(setGetParams(maps))
            .subscribe({ response ->
                subscriptionMap[subscriptionKey] = null
                val success = response.isSuccess
                cont.resume(if (success) response.data else null)
            }, {
                subscriptionMap[subscriptionKey] = null
                cont.resume(null)
            })
    }

    fun getMessageStatus(){
        // Without a login token no request is made and redPointData keeps its last value.
        if (!UserManager.getInstance().hasLoginToken()) return
        val params = HashMap<String, Any?>()
        params["msgSource"] = 1
        val subscriptionKey = "messageType/getRedPoint"
        RxUtils.instance.disposeSafely(subscriptionMap[subscriptionKey])
        subscriptionMap[subscriptionKey] = BTApp.getInstances().httpServer.getRedPoint(BasePresenter.buildParams(params))
            .subscribe({t->
                subscriptionMap[subscriptionKey] = null
                val result=t
                redPointData.postValue(result)
            },{
                // Errors are dropped; nothing is posted to redPointData.
                subscriptionMap[subscriptionKey] = null
            })
    }

    /** Posts once the message red points are loaded; the page then offers its more-groups entry. An observer of its
     *  own: redPointData hands each value to one observer, which is the title's unread badge. */
    fun getRedDotVisible(): LiveData<BaseDataModel<MessageRedPointBean>> = redPointData.map { it }

    /** The room the chat tab has entered, shared with the circle's other tabs. */
    val enterRoomData = MutableLiveData<EnterChartBean.DataList>()

    fun onEnterRoom(data: EnterChartBean.DataList) {
        enterRoomData.value = data
    }

    private val enterSuccess = MutableLiveData<Boolean>()

    /** True once the chat tab has entered its room as a signed-in member. */
    fun getEnterSuccess(): MutableLiveData<Boolean> = enterSuccess
}
