package com.dalsalor.yiyuan.bean.userinfo

data class OpenPlayGamesResult(
    var isOpenOnlineTime: Boolean = false,
    var isShowPlayGames: Boolean = false
)
