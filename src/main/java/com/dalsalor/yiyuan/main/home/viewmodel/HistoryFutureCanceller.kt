/*
 * When invoked with an optional cause, sets the callback of the held message-history
 * InvocationFuture to null, detaching whatever callback was registered.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import com.netease.nimlib.sdk.InvocationFuture
import com.netease.nimlib.sdk.msg.model.IMMessage

class HistoryFutureCanceller(private val future:
                             InvocationFuture<MutableList<IMMessage>>
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        //取消回调
        future.setCallback(null)
    }
}
