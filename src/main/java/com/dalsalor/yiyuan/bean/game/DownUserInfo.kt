/*
 * Holds one user's nickname, head image and description; GameInfoDownTipsBean keeps a list of
 * these.
 */
package com.dalsalor.yiyuan.bean.game

data class DownUserInfo(
    var nickname: String = "",
    var headImg: String = "",
    var desc: String = ""
)
