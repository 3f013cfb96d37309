/*
 * Fetches the discover tag template list and publishes it on tagList, posting either the server
 * result or a failure model. A repeat call hands the earlier subscription stored under the same
 * key to RxUtils.disposeSafely before starting a new one.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.classifyGame.FindGameTagBean
import com.dalsalor.yiyuan.utils.RxUtils
import tsch.stech.qtech.visibility.ApiResponse2

class DiscoverTagViewModel : BaseVM<ApiResponse2>() {
    val tagList = MutableLiveData<BaseDataListModel<FindGameTagBean>>()

    fun getTag() {
        val params = hashMapOf<String, Any?>()

        val oldDisposable = subscriptionMap["discover/getTemplateList"]
        RxUtils.disposeSafely(oldDisposable)
        BTApp.getInstances().httpServer.getTemplateList(setGetParams(params))
            .subscribe({
                subscriptionMap["discover/getTemplateList"] = null
                tagList.postValue(it)
            }, {
                // Errors are not thrown to the caller; the message is wrapped by
                // BaseDataListModel.onFail so tagList observers still receive a value.
                tagList.postValue(BaseDataListModel.onFail(it.message))
            }).apply {
                subscriptionMap["discover/getTemplateList"] = this
            }
    }

}
