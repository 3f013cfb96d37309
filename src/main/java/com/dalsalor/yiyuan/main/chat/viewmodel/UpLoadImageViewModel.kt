package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import app.base.core.feature.input.text.listener.StringCallback
import tsch.stech.qtech.visibility.ApiResponse2

class UpLoadImageViewModel : BaseVM<ApiResponse2>() {

    inner class UploadImageCallback(
        private val listener: StringCallback
    ) : Function1<BaseDataListModel<String>, Unit> {
        override fun invoke(it: BaseDataListModel<String>) {
            subscriptionMap["upload/uploadImgForBusiness"] = null
            // An empty list counts as failure, so onSuccess always receives the first element.
            if (!it.isSuccess || it.dataList.isEmpty()) {
                listener.onFail(it.message)
                return
            }
            val json = it.dataList[0]
            listener.onSuccess(json, it.message)
        }
    }

    class UploadImageErrorCallback(private val listener: StringCallback) : Function1<Throwable, Unit> {
        override fun invoke(t: Throwable) {
            // A null message is passed on as an empty string.
            listener.onFail(t.message ?: "")
        }
    }
}
