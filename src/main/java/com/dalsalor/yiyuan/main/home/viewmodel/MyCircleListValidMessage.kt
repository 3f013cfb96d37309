/*
 * Suspending step that fetches a valid message for one recent contact from MyViewModel and logs it
 * at debug level.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import android.util.Log
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact
import kotlinx.coroutines.CoroutineScope

class MyCircleListValidMessage(

    private val viewModel: MyViewModel,

    private val recentContact: RecentContact

) : suspend (CoroutineScope) -> IMMessage? {
    override suspend fun invoke(scope: CoroutineScope): IMMessage? {
        // apply returns the fetched message unchanged, null included, so the log line is only a
        // side effect.
        return viewModel.getValidMessage(recentContact).apply {
            Log.d(MyViewModel::class.java.name, "getMyCircleList: ValidMessage $this")
        }
    }
}
