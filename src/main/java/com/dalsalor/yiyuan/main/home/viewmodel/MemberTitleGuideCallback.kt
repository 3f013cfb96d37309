/*
 * Resumes a suspended Boolean check from a server response; for example, success with data 0 gives
 * true, while success with data 1, or any failure, gives false.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MemberTitleGuideCallback(private val result: CancellableContinuation<Boolean>) : (BaseDataModel<Int>) -> Unit {
    override fun invoke(data: BaseDataModel<Int>) {
        if(data.isSuccess) {
            result.resume(data.data == 0)
        } else {
            result.resume(false)
        }
    }
}
