package com.dalsalor.yiyuan.bean.community

/** A community's chat-room settings (getCommunityRoomInfo): whether posts may also be sent to its chat room. */
data class CommunitySyncConfig(
    var isShowSyncStatus: Boolean = false
)
