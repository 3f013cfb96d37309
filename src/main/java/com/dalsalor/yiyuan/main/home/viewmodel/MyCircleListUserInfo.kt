/*
 * Suspending step that waits for a deferred message and looks up its sender's user info through
 * ReceiverUtil.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

class MyCircleListUserInfo(

    private val validMessageDeferred: Deferred<IMMessage?>

) : suspend (CoroutineScope) -> NimUserInfo? {
    override suspend fun invoke(scope: CoroutineScope): NimUserInfo? {
        // Returns null without any lookup when the awaited message is null; otherwise the
        // message's fromAccount is the account queried.
        return validMessageDeferred.await()?.let {
            ReceiverUtil.getInstance().getUserInfo(it.fromAccount)
        }
    }
}
