package com.dalsalor.yiyuan.bean.personal

data class PersonalFilesResult(
    var playGamesTotal: String = "",
    var joinGroupChatTotal: String = ""
)
