package com.dalsalor.yiyuan.main.chat.model.receive

import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

class AccountUserInfoCallback(
    private val account: String,
    private val callback: ReceiverUtil.UserLookupCallback
) : RequestCallback<List<NimUserInfo>> {
    
    /**
     * onMatched runs once with the first entry whose account equals the requested one. A null or
     * empty list, or one without that account, calls onFailed.
     */
    override fun onSuccess(users: List<NimUserInfo>?) {
        val userInfo = users?.firstOrNull { it.account == account }
        if (userInfo != null) callback.onMatched(userInfo) else callback.onFailed()
    }
    
    override fun onFailed(code: Int) {
        callback.onFailed()
    }
    
    override fun onException(exception: Throwable?) {
        callback.onFailed()
    }
}
