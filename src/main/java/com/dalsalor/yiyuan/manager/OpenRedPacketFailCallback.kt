/*
 * Turns a failed red-packet claim into a failed BaseDataModel and resumes the waiting coroutine
 * with it instead of throwing.
 */
package com.dalsalor.yiyuan.manager

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.RecEnvelopeResultBean

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

/**
 * 领取失败回调
 */
private class OpenRedPacketFailCallback(private val continuation: CancellableContinuation<BaseDataModel<RecEnvelopeResultBean>>) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Only the throwable's message, which may be null, is passed on.
        continuation.resume(BaseDataModel.onFail(it.message))
    }
}
