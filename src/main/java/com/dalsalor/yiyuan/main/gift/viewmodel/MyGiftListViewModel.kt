/*
 * Loads the user's own gift records page by page and deletes single records. Each request is
 * tracked by key in subscriptionMap, so a new call first hands the previous one to disposeSafely.
 * Loaded pages go through setData, while deletion outcomes go to a separate LiveData as
 * BaseDataModel values.
 */
package com.dalsalor.yiyuan.main.gift.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.gift.MyGiftBean
import com.dalsalor.yiyuan.utils.RxUtils
import tsch.stech.sq.analytics.ToastUtil2
import io.reactivex.android.schedulers.AndroidSchedulers

class MyGiftListViewModel : BaseVM<PageData<MyGiftBean>>() {

    /**
     * Holds deletion outcomes; kept private and handed out by getOperationResult.
     */
    private val operationResult = MutableLiveData<BaseDataModel<Int>>()

    /**
     * 加载礼包列表
     */
    fun loadGiftData(pageNo: Int, recycleStatus: Int) {

        val map = HashMap<String, Any>()
        map["recycleStatus"] = recycleStatus
        map["pageNo"] = pageNo
        // Page size is fixed at 30 whatever the caller asks; pageNo and recycleStatus pass through
        // unchanged.
        map["pageSize"] = 30

        val disposable = subscriptionMap["gift/list"]
        val rxUtils = RxUtils.instance
        rxUtils.disposeSafely(disposable)
        val d = BTApp.getInstances().httpServer
                .getMyGiftList(setGetParams(map))
                .compose(rxUtils.pageModelTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            subscriptionMap["gift/list"] = null
                            setData(it)
                        },
                        {
                            // On failure setData is not called; the error message, if there is
                            // one, is only shown as a toast.
                            it.message?.let { message -> ToastUtil2.show(message) }
                        }
                )

        subscriptionMap["gift/list"] = d

    }

    /**
     * 删除礼包
     * @param giftRecordId 礼包id
     */
    fun deleteGift(giftRecordId: Int, position: Int) {

        val nullableParamsMap = hashMapOf<String, Any>(
                "giftRecordId" to giftRecordId
        )

        val disposable = subscriptionMap["gift/putrecycle"]
        RxUtils.instance.disposeSafely(disposable)

        // No schedulers are applied, so the callbacks run on whatever thread the call emits on.
        val d = BTApp.getInstances().httpServer
                .deleteGift(setPostParams(nullableParamsMap))
                .subscribe({
                    subscriptionMap["gift/putrecycle"] = null
                    // Success carries back the caller's list position, not the record id, so the
                    // observer can tell which row was deleted; a failed response carries the
                    // server message.
                    if (it.isSuccess)   operationResult.postValue(BaseDataModel.onSuccess(position))
                    else    operationResult.postValue(BaseDataModel.onFail(it.message))
                }, {
                    subscriptionMap["gift/putrecycle"] = null
                    // A thrown error goes through the same onFail path as a server-side failure.
                    operationResult.postValue(BaseDataModel.onFail(it.message)) })

        subscriptionMap["gift/putrecycle"] = d
    }

    /**
     * 获取列表操作结果
     */
    fun getOperationResult() = operationResult

}
