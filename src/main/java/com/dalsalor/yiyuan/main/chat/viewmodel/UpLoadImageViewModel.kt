/*
 * Holds two callbacks that turn an image-upload result or error into StringCallback events.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import app.base.core.feature.input.text.listener.StringCallback
import tsch.stech.qtech.visibility.ApiResponse2

class UpLoadImageViewModel : BaseVM<ApiResponse2>() {

    /**
     * This class is inner so it can clear the upload entry in the outer subscriptionMap. The error
     * callback below is nested, not inner, and leaves that entry as it is.
     */
    inner class UploadImageCallback(
        private val listener: StringCallback
    ) : Function1<BaseDataListModel<String>, Unit> {
        override fun invoke(result: BaseDataListModel<String>) {
            subscriptionMap["upload/uploadImgForBusiness"] = null
            // A success with an empty dataList counts as a failure. Otherwise only the first
            // element is passed on.
            if (!result.isSuccess || result.dataList.isEmpty()) {
                listener.onFail(result.message)
                return
            }
            val json = result.dataList[0]
            listener.onSuccess(json, result.message)
        }
    }

    class UploadImageErrorCallback(private val listener: StringCallback) : Function1<Throwable, Unit> {
        override fun invoke(t: Throwable) {
            // A throwable without a message is reported as an empty string.
            listener.onFail(t.message ?: "")
        }
    }
}
