package com.dalsalor.yiyuan.nim.user

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.uinfo.UserService

/**
 * The logged-in account's IM profile: fetched once after login, so that later profile reads
 * (UserService.getUserInfo) find it kept locally.
 */
class UserInfoManager private constructor() {

    companion object {
        private val INSTANCE: UserInfoManager by lazy { UserInfoManager() }

        @JvmStatic
        fun getInstance(): UserInfoManager = INSTANCE
    }

    /** Without a logged-in account there is nothing to fetch. */
    fun initUserInfo() {
        val account = NIMClient.getCurrentAccount() ?: return
        NIMClient.getService(UserService::class.java).fetchUserInfo(listOf(account))
    }
}
