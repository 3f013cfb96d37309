/*
 * Answer carrying whether the games the user plays are shown; false by default.
 */
package com.dalsalor.yiyuan.bean.userinfo

data class OpenPlayGamesResult(
    var isShowPlayGames: Boolean = false
)
