/*
 * Fetches one voucher's use records on the view model's scope and publishes them through data,
 * which the screen observes.
 */
package com.dalsalor.yiyuan.main.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.voucher.FaceVoucherUseDetailBean
import kotlinx.coroutines.launch

/** Loads a balance voucher's use records (getFaceVoucherUseDetail); a failed load shows an empty list. */
class BalanceVoucherDetailViewModel : ViewModel() {

    private val _data = MutableLiveData<List<FaceVoucherUseDetailBean>>()
    val data: LiveData<List<FaceVoucherUseDetailBean>> = _data

    fun load(voucherId: String, detailId: String) {
        viewModelScope.launch {
            // runCatching turns a thrown network or parse error into null, so a failure reaches
            // the same empty-list branch as an unsuccessful reply.
            val model = runCatching {
                BTApp.getInstances().httpServerKt.getFaceVoucherUseDetail(
                    BasePresenter.setGetParams(hashMapOf<String, Any>("voucherId" to voucherId, "detailId" to detailId))
                )
            }.getOrNull()
            // viewModelScope runs on the main thread, so value can be set directly; a success with
            // null data also gives an empty list, so observers never get null.
            _data.value = if (model != null && model.isSuccess) model.data.orEmpty() else emptyList()
        }
    }
}
