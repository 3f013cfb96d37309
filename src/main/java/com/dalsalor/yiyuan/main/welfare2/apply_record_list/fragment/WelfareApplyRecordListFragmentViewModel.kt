/*
 * Supplies the paged apply-record list for one tab and checks whether a record may be reapplied.
 * The tab from saved state is sent as selectStatus on every page request. checkReapplyAble reports
 * failure itself with a toast and, on success, emits the record on reapplyEventFlow for the UI.
 */
package com.dalsalor.yiyuan.main.welfare2.apply_record_list.fragment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.welfare2.apply_record_list.WelfareApplyRecordListBean
import com.dalsalor.yiyuan.http.requester.paging.PagingRequester
import com.dalsalor.yiyuan.utils.extension.valueOrNullUnlessCancelled
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import toast.ToastUtils

/**
 * 福利申请记录列表
 *
 */
class WelfareApplyRecordListFragmentViewModel(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    // tabId
    val tabId by lazy {
        // A missing tabId argument falls back to 0.
        savedStateHandle.get<Int>("tabId") ?: 0
    }

    /**
     * cachedIn keeps loaded pages in viewModelScope, so a recreated fragment reuses them.
     */
    val pagingData = PagingRequester()
        .addParam("selectStatus", tabId)
        .setPageSize(10)
        .requestPaging {
            BTApp.getInstances().httpServerKt.getWelfareApplyRecordList(
                it
            )
        }.cachedIn(viewModelScope)


    /**
     * No replay or buffer: an event emitted while nothing collects is lost.
     */
    private val reapplyEvents = MutableSharedFlow<WelfareApplyRecordListBean>()
    val reapplyEventFlow = reapplyEvents.asSharedFlow()

    fun checkReapplyAble(record: WelfareApplyRecordListBean) {
        viewModelScope.launch {
            val paramsMap = HashMap<String, Any?>()
            paramsMap["orderId"] = record.orderId

            val responseResult = BTApp.getInstances().httpServerKt.runCatching {
                val result = checkWelfareReapply(
                    BasePresenter.f(paramsMap)
                )
                result
            }
            val apiResult =  responseResult.valueOrNullUnlessCancelled()
            // A null or failed result shows the server message, or fallback text, and stops before
            // emitting.
            if (apiResult == null || apiResult.isFail()) {
                ToastUtils.show(apiResult?.message ?: "发生错误")
                return@launch
            }

            reapplyEvents.emit(record)
        }
    }

}
