/*
 * Wraps a DoneCallback as a response handler that notifies the listener only when the response
 * code is zero; any other code is ignored.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import app.ui.common.callback.DoneCallback
import tsch.stech.qtech.visibility.ApiResponse2

internal class ClearRedPointCallback(

    private val listener: DoneCallback

) : Function1<ApiResponse2, Unit> {
    override fun invoke(bean: ApiResponse2) {
        if (bean.code == 0) {
            listener.onDone()
        }
    }
}
