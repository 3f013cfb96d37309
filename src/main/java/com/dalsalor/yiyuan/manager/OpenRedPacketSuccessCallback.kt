/*
 * Resumes a suspended red-packet claim with the model it receives. Together with the fail
 * callback, the caller always gets a BaseDataModel and never an exception.
 */
package com.dalsalor.yiyuan.manager

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.RecEnvelopeResultBean

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

/**
 * 领取成功回调
 */
private class OpenRedPacketSuccessCallback(private val continuation: CancellableContinuation<BaseDataModel<RecEnvelopeResultBean>>) : (BaseDataModel<RecEnvelopeResultBean>) -> Unit {
    override fun invoke(it: BaseDataModel<RecEnvelopeResultBean>) {
        continuation.resume(it)
    }

}
