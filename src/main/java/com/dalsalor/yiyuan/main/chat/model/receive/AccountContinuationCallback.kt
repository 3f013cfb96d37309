package com.dalsalor.yiyuan.main.chat.model.receive

import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class AccountContinuationCallback(
    private val continuation: CancellableContinuation<NimUserInfo?>,
    private val account: String
) : RequestCallback<List<NimUserInfo>> {
    
    /**
     * An empty or null list, a failure code or an exception resumes with null. Otherwise the first entry
     * whose account matches is resumed, or null if none matches.
     */
    override fun onSuccess(users: List<NimUserInfo>?) {
        if (users.isNullOrEmpty()) {
            continuation.resume(null)
        } else {
            continuation.resume(users.firstOrNull { userInfo -> userInfo.account == account })
        }
    }
    
    override fun onFailed(code: Int) {
        continuation.resume(null)
    }
    
    override fun onException(exception: Throwable?) {
        continuation.resume(null)
    }
}
