/*
 * Resumes the waiting coroutine with an onFail list model carrying the error's message, so the
 * caller gets a value instead of an exception.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataListModel

import kotlinx.coroutines.CancellableContinuation

class UploadGlideCachePathErrorHandler(val result: CancellableContinuation<BaseDataListModel<String>>) :
    (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        result.resumeWith(Result.success(BaseDataListModel.onFail(error.message)))
    }
}
