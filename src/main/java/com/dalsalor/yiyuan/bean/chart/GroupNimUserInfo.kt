package com.dalsalor.yiyuan.bean.chart

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

/** A member shown on the group settings screen: the nickname in this group and the account's profile. */
class GroupNimUserInfo(
    val teamNick: String,
    val userInfo: NimUserInfo
)
