package com.dalsalor.yiyuan.main.chat.model.receive

import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

class AccountUserInfoCallback(
    private val account: String,
    private val callback: ReceiverUtil.UserLookupCallback
) : RequestCallback<List<NimUserInfo>> {
    
    /**
     * A null or empty list calls neither onMatched nor onFailed. onMatched runs once for every
     * entry whose account equals the requested one.
     */
    override fun onSuccess(users: List<NimUserInfo>?) {
        if (!users.isNullOrEmpty()) {
            users.forEach { userInfo ->
                if (userInfo.account == account) {
                    callback.onMatched(userInfo)
                }
            }
        }
    }
    
    override fun onFailed(code: Int) {
        callback.onFailed()
    }
    
    override fun onException(exception: Throwable?) {
        callback.onFailed()
    }
}
