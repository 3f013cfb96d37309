/*
 * Uploads chosen image paths to the community image endpoint and publishes the returned image
 * strings through uploadedImages. On failure it shows the server message as a toast and leaves
 * uploadedImages unchanged.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import kotlinx.coroutines.launch
import tsch.stech.sq.analytics.ToastUtil

class EditDailyPostVM(application: Application) : AndroidViewModel(application) {
    val uploadedImages = MutableLiveData<List<String>>()

    fun uploadImg(paths: List<String>) {
        // Calls are not cancelled, so with overlapping uploads the last to finish sets
        // uploadedImages.
        viewModelScope.launch {
            val BTApp = BTApp.getInstances().httpServerKt
            val uploadImageBody = BasePresenter.uploadImageBody(paths, 2)
            val uploadImgResult = BTApp.uploadCommunityImg(uploadImageBody)
            if (uploadImgResult.isFail) {
                //上传图片失败
                ToastUtil.showToast(uploadImgResult.message)
            } else {
                // Null or empty entries are dropped, so observers may get fewer items than paths
                // sent.
                val list = uploadImgResult.dataList.filter {
                    !it.isNullOrEmpty()
                }
                uploadedImages.value = list
            }
        }
    }
}
