package com.dalsalor.yiyuan.bean.personal

/** A profile's home tab: games played (shown while gameShow is 0) and group chats joined. */
data class PersonalFilesResult(
    var playGamesTotal: String = "",
    var joinGroupChatTotal: String = "",
    var gameShow: Int = 0,
    var playGamesVos: ArrayList<PlayGamesObj> = arrayListOf(),
    var joinGroupChatVos: ArrayList<JoinGroupObj> = arrayListOf()
)
