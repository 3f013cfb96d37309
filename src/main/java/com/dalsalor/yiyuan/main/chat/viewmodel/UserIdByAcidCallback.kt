/*
 * Turns a callback-style userId lookup into a suspending call by resuming the waiting continuation
 * with the response model. It must run at most once, because resuming a continuation twice throws.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 根据account获取userId回调
 */
class UserIdByAcidCallback(
    private val continuation: CancellableContinuation<BaseDataModel<String>>
) : (BaseDataModel<String>) -> Unit {
    override fun invoke(baseModel: BaseDataModel<String>) {
        continuation.resume(baseModel)
    }
}
