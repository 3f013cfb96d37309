/*
 * Resumes a suspended check with whether any returned reply record has a tid contained in the
 * given tidList.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.MsgReplayBean
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ReplayMsgCheckCallback(
    private val continuation: CancellableContinuation<Boolean>,
    private val tidList: MutableList<String>
) : (
    BaseDataModel<MutableList<MsgReplayBean>>
) -> Unit {
    override fun invoke(result: BaseDataModel<MutableList<MsgReplayBean>>) {
        val data = result.data
        // A failed call or null data counts as no match and resumes with false rather than an
        // error.
        if(result.isFail || data == null) {
            continuation.resume(false)
            return
        }
        // Stops at the first record whose tid is in tidList; for example, tids [a, b] with records
        // [c, b] give true, and an empty record list gives false.
        val find = data.find {
            tidList.contains(it.tid)
        } != null
        continuation.resume(find)
    }
}
