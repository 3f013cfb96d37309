/*
 * Suspending step that waits for a deferred message and turns it into display text through
 * MyViewModel.getDisplayText.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

class MyCircleListMessage(

    private val validMessageDeferred: Deferred<IMMessage?>,

    private val viewModel: MyViewModel

) : suspend (CoroutineScope) -> CharSequence? {
    override suspend fun invoke(scope: CoroutineScope): CharSequence? {
        // A null message short-circuits to null, so getDisplayText is never called without a
        // message; the scope argument is unused.
        return validMessageDeferred.await()?.let {
            viewModel.getDisplayText(it)
        }
    }
}
